/*
 * Saves bitmaps as timestamped JPEG files in the app's cache or external pictures directory, and
 * creates single-colour bitmaps.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public interface ImageUtils {
    static File saveBitmap(Context context, Bitmap bitmap, String prefix, boolean cache) {
        File dir;
        if (cache) {
            dir = context.getCacheDir();
        } else {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // The name is the prefix, the epoch milliseconds and .jpg, so two saves with one prefix in
        // the same millisecond share a name.
        String name = prefix + new Date().getTime() + ".jpg";
        File file = new File(dir, name);
        try {
            file.createNewFile();
            // With a null bitmap, the empty file from createNewFile is still returned. After an
            // IOException the stack trace is printed and the File is returned all the same.
            if (bitmap != null) {
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG quality is 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    static File saveBitmapToCache(Context context, Bitmap bitmap, String prefix) {
        return saveBitmap(context, bitmap, prefix, true);
    }

    static Bitmap createSolidBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }
}
