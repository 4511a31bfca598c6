/*
 * Abstract binding for a card item layout. It holds the layout's views as public final fields, set
 * once by the constructor, and two bindable variables, clickListener and item, which concrete
 * subclasses store through the abstract setters. Subclasses pass in the views they find in the
 * layout; ViewDataBinding drives the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.FeedNode;

public abstract class ItemCardBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout placeholderView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Protected so that a concrete subclass's setter and its binding pass can read and write it
     * directly.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected FeedNode item;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout placeholderView, LinearLayout infoLayout, ImageView iconImage, LinearLayout contentLayout, LinearLayout rightLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
    }


    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setItem(FeedNode item);
}
