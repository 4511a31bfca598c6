/*
 * Declares the binding for the item_collectible_sell layout: fifteen view references covering
 * thumbnail, highlight, profile icon, auction and price rows and several text views, plus four
 * bindable strings set by abstract setters. Callers obtain an instance through the static inflate
 * methods, which hand the layout resource to the data-binding runtime, then push text in with the
 * setters; which views show each string is decided by the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class CollectibleSellBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView highlight;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView profileIcon;
    @NonNull
    public final android.widget.LinearLayout auctionRow;
    @NonNull
    public final android.widget.LinearLayout row2;
    @NonNull
    public final android.widget.LinearLayout priceRow;
    @NonNull
    public final android.widget.TextView auctionPrice;
    @NonNull
    public final android.widget.TextView auctionLabel;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * Bindable fields use a "Text" suffix but are set by setPrice, setName, setTitle and
     * setStatus.
     */
    @Bindable
    protected String priceText;
    @Bindable
    protected String nameText;
    @Bindable
    protected String sellerText;
    @Bindable
    protected String mStatusText;

    protected CollectibleSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView highlight
        , android.widget.ImageView thumbnail
        , android.widget.ImageView profileIcon
        , android.widget.LinearLayout auctionRow
        , android.widget.LinearLayout row2
        , android.widget.LinearLayout priceRow
        , android.widget.TextView auctionPrice
        , android.widget.TextView auctionLabel
        , android.widget.TextView detailText
        , android.widget.TextView titleText
        , android.widget.TextView statusText
        , android.widget.TextView footerText
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        ) {
        // The base constructor takes the binding component, root and local field count; the views
        // are then stored in the order they were passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.highlight = highlight;
        this.thumbnail = thumbnail;
        this.profileIcon = profileIcon;
        this.auctionRow = auctionRow;
        this.row2 = row2;
        this.priceRow = priceRow;
        this.auctionPrice = auctionPrice;
        this.auctionLabel = auctionLabel;
        this.detailText = detailText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setPrice(@Nullable String price);
    public abstract void setName(@Nullable String name);
    /**
     * The parameter is named seller even though the method is setTitle.
     */
    public abstract void setTitle(@Nullable String seller);
    public abstract void setStatus(@Nullable String status);
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so most callers need only this
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with a null root it is
        // inflated without parent layout parameters.
        return ViewDataBinding.<CollectibleSellBinding>inflateInternal(inflater, R.layout.item_collectible_sell, root, attachToRoot, component);
    }

}
