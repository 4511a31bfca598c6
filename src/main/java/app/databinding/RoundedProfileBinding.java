/*
 * Declares the views of a rounded profile row, an icon, avatar, frame, two text views and a right
 * image, along with its bindable state, for a concrete subclass to apply; it declares no setters
 * or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Comment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedProfileBinding extends ViewDataBinding {
    /**
     * Two flags, two strings, two click listeners and a Comment held as user; nothing in this
     * class reads or writes them.
     */
    protected boolean flagA;
    protected boolean flagB;
    protected String nameText;
    protected String descriptionText;
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;
    protected Comment user;

    /**
     * leftTitle is stored as nameView, rightTitle as descriptionView and arrowRight as rightImage.
     */
    protected RoundedProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.ImageView iconImage, RoundedImageView avatarImage, FrameLayout frame, TextView leftTitle, TextView rightTitle, RoundedImageView arrowRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.frame = frame;
        this.nameView = leftTitle;
        this.descriptionView = rightTitle;
        this.rightImage = arrowRight;
    }

    public final android.widget.ImageView iconImage;
    public final RoundedImageView avatarImage;
    public final FrameLayout frame;
    public final TextView nameView;
    public final TextView descriptionView;
    public final RoundedImageView rightImage;
}
