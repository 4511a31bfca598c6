/*
 * Builds a timestamped JPEG file path inside an "ananas_edit" folder under the public Pictures
 * directory. The folder is created on demand, and the external storage root is used instead when
 * Pictures is unavailable or the folder can't be created. The caller gets null only when the
 * chosen directory doesn't exist.
 */
package app.common;

import android.os.Environment;

import java.io.File;

public final class ImageFileUtils {
    private static final File getEditDirectory() {
        File picDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (picDir == null) return Environment.getExternalStorageDirectory();

        File dir = new File(picDir, "ananas_edit");
        if (!dir.exists()) {
            if (dir.isFile()) dir.delete();
            if (!dir.mkdirs()) return Environment.getExternalStorageDirectory();
        }

        return dir;
    }

    /**
     * Gets a new image file.
     *
     * @return edit image file
     */
    public static final File newImageFile() {
        // The millisecond timestamp keeps names distinct between calls, e.g.
        // ananas_image1234567890123.jpg.
        String fileName = "ananas_image" + System.currentTimeMillis() + ".jpg";
        return resolveEditFile(fileName);
    }

    private static final File resolveEditFile(String fileName) {
        File dir = getEditDirectory();
        return dir == null || !dir.exists() ? null : new File(dir, fileName);
    }
}
