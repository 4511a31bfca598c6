/*
 * Abstract binding base for an item that shows a Brand, holding an image view, a rounded image and
 * a title text that a subclass passes in. Setting the item and the click listener is left to
 * subclass code, and the protected fields can hold both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.Brand;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final TextView titleText;
    // variables
    protected Brand item;
    /**
     * Both setters accept null, so any subclass binding code that reads these fields has to handle
     * a missing item or listener.
     */
    protected View.OnClickListener clickListener;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RoundedImageView roundedImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable Brand item);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
