package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

/**
 * The binding adapters the binding classes call directly: texts, drawables and image urls.
 */
public class BindingAdapters {

    /**
     * setText and bindString do the same thing: both forward to the data binding text adapter.
     */
    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindString(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Puts the drawable at the start of the text; null removes it. */
    public static void setDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** A text view shows the value; an image view loads it as an image url. */
    public static void bindValue(View view, String value) {
        // A view that is neither an image view nor a text view is left untouched.
        if (view instanceof ImageView) {
            // Glide.with(view) ties the load to the view's lifecycle.
            Glide.with(view).load(value).into((ImageView) view);
        } else if (view instanceof TextView) {
            TextViewBindingAdapter.setText((TextView) view, value);
        }
    }
}
