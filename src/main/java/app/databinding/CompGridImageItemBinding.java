/*
 * Base for a tappable rounded avatar. It holds the container and image views and declares two
 * bindable values, a click listener and an image size, which subclasses store and apply on their
 * binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for avatar bindings; subclasses implement the setters and apply listener and size.
 */
public abstract class CompGridImageItemBinding extends ViewDataBinding  {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RoundedImageView avatarImage;

    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Primitive, so an unset size reads as zero.
     */
    @Bindable
    protected int imageSize;

    /**
     * View references are final, resolved once when the subclass builds its bindings.
     */
    protected CompGridImageItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, RoundedImageView avatarImage) {
        // Both views are stored exactly as the subclass passes them from its mapped bindings.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
    }


    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setImageSize(int imageSize);
}
