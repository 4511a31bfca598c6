/*
 * Declares the typed surface of an avatar binding: a rounded image view plus bindable click,
 * checked and long-click fields that concrete subclasses fill through the three abstract setters.
 * The long-click slot is typed as a plain View.OnClickListener, not a long-click listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @Bindable
    protected android.view.View.OnClickListener onClickListener;
    @Bindable
    protected boolean checked;
    @Bindable
    protected android.view.View.OnClickListener onLongClickListener;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);
    public abstract void setChecked(boolean checked);
    public abstract void setOnLongClick(@Nullable android.view.View.OnClickListener onLongClick);

}
