/*
 * Abstract base for a binding with two icons and a label. The constructor stores the three views
 * in public final fields, and subclasses supply the setters for the selected state and both icons,
 * whose values the three protected fields hold.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    protected boolean mSelected;
    protected Drawable mLeftIcon;
    protected Drawable mRightIcon;

    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
        , android.widget.TextView label
        ) {
        // The views are assigned after the superclass constructor, so these fields are still null
        // while it runs.
        super(bindingComponent, root, localFieldCount);
        this.mIconLeft = iconLeft;
        this.mIconRight = iconRight;
        this.mLabel = label;
    }

    public abstract void setSelected(boolean Selected);
    public abstract void setLeftIcon(android.graphics.drawable.Drawable LeftIcon);
    public abstract void setRightIcon(android.graphics.drawable.Drawable RightIcon);

    public final android.widget.ImageView mIconLeft;
    public final android.widget.ImageView mIconRight;
    public final android.widget.TextView mLabel;
}
