/*
 * Abstract binding base that holds a layout's check image, rounded image and title text. A
 * subclass constructor passes these views in after it has located them. Subclasses also implement
 * the two listener setters, and the protected fields are there to keep those listeners for their
 * binding code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final TextView titleText;
    // variables
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;

    /**
     * The three views are stored as given, and the first three arguments go straight to
     * ViewDataBinding.
     */
    protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView check
        , RoundedImageView roundedImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.roundedImage = roundedImage;
        this.titleText = titleText;
    }

    public abstract void setFirstClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setSecondClickListener(@Nullable View.OnClickListener clickListener);
}
