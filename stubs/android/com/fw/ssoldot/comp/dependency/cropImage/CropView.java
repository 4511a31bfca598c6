// Stands in for com.fw.ssoldot.comp.dependency.cropImage.CropView, the app's vendored copy of an
// image crop view (Lyft Scissors' CropView: getImageBitmap, extensions().pickUsing/load, crop()),
// which is not in the tree and not served here. It shows a bitmap and crops the centred square
// viewport out of it (Scissors' default 1:1 viewport); panning and pinch-zoom are not reproduced.
package com.fw.ssoldot.comp.dependency.cropImage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends AppCompatImageView {
    private final Cropper cropper = new Cropper();

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return (drawable instanceof BitmapDrawable) ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public Cropper getCropper() {
        return cropper;
    }

    /** The centred square of the shown bitmap, or null when nothing is shown. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Ignores pan and zoom. A 300×200 bitmap always gives the 200×200 square starting at x 50.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /** Loading and picking helpers (Scissors' CropViewExtensions). */
    public class Cropper {
        public void setImageUri(Uri uri) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException | SecurityException e) {
                setImageBitmap(null);
            }
        }

        /** Opens the system image picker; the picked Uri comes back to the fragment's onActivityResult. */
        public void pickImage(Fragment fragment, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
