/*
 * Abstract binding for the brand item layout. It exposes the layout's views as public final fields
 * and declares setters for title, subtitle, featured and highlighted, which a concrete subclass
 * implements against the protected fields. inflate hands the default binding component to
 * inflateWithComponent, which inflates R.layout.item_brand and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class BrandItemBinding extends ViewDataBinding {
    public final ImageView brandImage;
    public final CardView cardView;
    public final TextView categoryText;
    public final TextView countText;
    public final View divider;
    public final TextView nameText;
    public final ConstraintLayout itemLayout;

    /**
     * These hold the latest variable values, and only the subclass setters write them.
     */
    protected String title;
    protected String subtitle;
    protected boolean featured;
    protected boolean highlighted;

    /**
     * The constructor only assigns view references, so callers must pass the views in exactly this
     * parameter order.
     */
    protected BrandItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout itemLayout, CardView cardView, ImageView brandImage, TextView nameText, TextView categoryText, TextView countText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.itemLayout = itemLayout;
        this.cardView = cardView;
        this.brandImage = brandImage;
        this.nameText = nameText;
        this.categoryText = categoryText;
        this.countText = countText;
        this.divider = divider;
    }

    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This uses the default component, so a caller that needs a custom component has to call
        // inflateWithComponent directly.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent. The cast throws
        // ClassCastException if the layout's binding is of another type.
        return (BrandItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_brand, parent, attachToParent, bindingComponent);
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setFeatured(boolean featured);
}
