// Stands in for iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder (Ananas image
// editor, not served here): builds the Intent that starts EditImageActivity with the source and output
// paths and the features the caller turns on (the same extra keys as the library).
package iamutkarshtiwari.github.io.ananas.editimage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ImageEditorIntentBuilder {
    public static final String SOURCE_PATH = "source_path";
    public static final String OUTPUT_PATH = "output_path";
    public static final String FILTER_FEATURE = "filter_feature";
    public static final String STICKER_FEATURE = "sticker_feature";
    public static final String ADD_TEXT_FEATURE = "add_text_feature";
    public static final String PAINT_FEATURE = "paint_feature";
    public static final String EMOJI_FEATURE = "emoji_feature";
    public static final String CROP_FEATURE = "crop_feature";
    public static final String ROTATE_FEATURE = "rotate_feature";
    public static final String SAVE_DIR = "save_dir";

    private final String sourcePath;
    private final String outputPath;
    private final Intent intent;

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath) {
        this(context, sourcePath, outputPath, new Intent(context, EditImageActivity.class));
    }

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath, Intent intent) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.intent = intent;
    }

    public ImageEditorIntentBuilder withFilters() {
        intent.putExtra(FILTER_FEATURE, true);
        return this;
    }

    public ImageEditorIntentBuilder withStickers() {
        intent.putExtra(STICKER_FEATURE, true);
        return this;
    }

    public ImageEditorIntentBuilder withText() {
        intent.putExtra(ADD_TEXT_FEATURE, true);
        return this;
    }

    public ImageEditorIntentBuilder withDraw() {
        intent.putExtra(PAINT_FEATURE, true);
        return this;
    }

    public ImageEditorIntentBuilder withEmoji() {
        intent.putExtra(EMOJI_FEATURE, true);
        return this;
    }

    public ImageEditorIntentBuilder withSaveDir(String dir) {
        intent.putExtra(SAVE_DIR, dir);
        return this;
    }

    public ImageEditorIntentBuilder withCrop(boolean enabled) {
        intent.putExtra(CROP_FEATURE, enabled);
        return this;
    }

    public ImageEditorIntentBuilder withRotate(boolean enabled) {
        intent.putExtra(ROTATE_FEATURE, enabled);
        return this;
    }

    /** Throws, as the library does, when either path is blank. */
    public Intent build() throws Exception {
        if (TextUtils.isEmpty(sourcePath)) {
            throw new Exception("Source image path required.");
        }
        if (TextUtils.isEmpty(outputPath)) {
            throw new Exception("Output image path required.");
        }
        intent.putExtra(SOURCE_PATH, sourcePath);
        intent.putExtra(OUTPUT_PATH, outputPath);
        return intent;
    }
}
