// Stands in for iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity (Ananas image editor,
// not served here). It offers no editing tools: it writes the image it was given to the output path
// unchanged and returns at once with RESULT_OK, output_path and is_image_edited = false, the reply the
// real editor gives when the user saves without an edit. Needs an <activity> entry in the manifest.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EditImageActivity extends Activity {
    public static final String IS_IMAGE_EDITED = "is_image_edited";

    /** Starts the editor through the caller's launcher; the result comes back to that launcher. */
    public static void start(ActivityResultLauncher<Intent> launcher, Intent intent, Context context) {
        if (TextUtils.isEmpty(intent.getStringExtra(ImageEditorIntentBuilder.SOURCE_PATH))) {
            throw new IllegalArgumentException("No image selected");
        }
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sourcePath = getIntent().getStringExtra(ImageEditorIntentBuilder.SOURCE_PATH);
        String outputPath = getIntent().getStringExtra(ImageEditorIntentBuilder.OUTPUT_PATH);
        try {
            File output = new File(outputPath);
            if (output.getParentFile() != null) {
                output.getParentFile().mkdirs();
            }
            Files.copy(new File(sourcePath).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(ImageEditorIntentBuilder.SOURCE_PATH, sourcePath);
        result.putExtra(ImageEditorIntentBuilder.OUTPUT_PATH, outputPath);
        result.putExtra(IS_IMAGE_EDITED, false);
        setResult(RESULT_OK, result);
        finish();
    }
}
