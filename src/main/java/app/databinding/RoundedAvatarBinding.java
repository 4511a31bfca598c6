/*
 * Declares a binding with no bindable values, holding only a rounded logo image and a name text
 * view for callers to fill directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RoundedAvatarBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView logoImage;
    @NonNull
    public final android.widget.TextView nameText;

    protected RoundedAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatar
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor arguments avatar and label are stored as logoImage and nameText.
        this.logoImage = avatar;
        this.nameText = label;
    }

}
