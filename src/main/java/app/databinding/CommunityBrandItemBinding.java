/*
 * Binds the item_community_brand layout and exposes its container, card, brand image and brand
 * name views as final fields. It declares no bindable variables, so a caller inflates it through
 * inflate and fills the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class CommunityBrandItemBinding extends ViewDataBinding {

    /**
     * Stores each view in the field for its role; the fields are final, so they stay fixed for the
     * life of the binding.
     */
    protected CommunityBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, CardView cardView, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = layout;
        this.cardView = cardView;
        this.brandImage = imageView;
        this.brandName = textView;
    }

    /**
     * Passes DataBindingUtil's default component; inflateWithComponent then casts what
     * inflateInternal returns for the item_community_brand layout.
     */
    public static CommunityBrandItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityBrandItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object componentRoot) {
        return ((CommunityBrandItemBinding) inflateInternal(inflater, R.layout.item_community_brand, root, attachToRoot, componentRoot));
    }

    public final ConstraintLayout itemLayout;
    public final CardView cardView;
    public final ImageView brandImage;
    public final TextView brandName;
}
