package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Abstract base for a sell item layout with three image slots, three layouts and eight text views.
 */
public abstract class CollectibleSellBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView highlightBadge;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView profileIcon;
    @NonNull
    public final android.widget.LinearLayout auctionRow;
    @NonNull
    public final android.widget.LinearLayout saleRow;
    @NonNull
    public final android.widget.LinearLayout infoRow;
    @NonNull
    public final android.widget.TextView auctionPriceView;
    @NonNull
    public final android.widget.TextView auctionLabelView;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * Bindable fields use a "Text" suffix but are set by setPrice, setName, setSeller and
     * setStatus.
     */
    @Bindable
    protected String priceText;
    @Bindable
    protected String nameText;
    @Bindable
    protected String sellerText;
    @Bindable
    protected String statusText;

    /**
     * Argument order must match the concrete binding's call; views of the same type can be swapped
     * without a compile error.
     */
    protected CollectibleSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView highlightBadge
        , android.widget.ImageView thumbnail
        , android.widget.ImageView profileIcon
        , android.widget.LinearLayout auctionRow
        , android.widget.LinearLayout saleRow
        , android.widget.LinearLayout infoRow
        , android.widget.TextView auctionPriceView
        , android.widget.TextView auctionLabelView
        , android.widget.TextView detailText
        , android.widget.TextView titleView
        , android.widget.TextView statusLabel
        , android.widget.TextView footerText
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.highlightBadge = highlightBadge;
        this.thumbnail = thumbnail;
        this.profileIcon = profileIcon;
        this.auctionRow = auctionRow;
        this.saleRow = saleRow;
        this.infoRow = infoRow;
        this.auctionPriceView = auctionPriceView;
        this.auctionLabelView = auctionLabelView;
        this.detailText = detailText;
        this.titleView = titleView;
        this.statusLabel = statusLabel;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setPrice(@Nullable String price);
    public abstract void setName(@Nullable String name);
    public abstract void setSeller(@Nullable String seller);
    public abstract void setStatus(@Nullable String status);
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Shortcut that passes the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_collectible_sell; attachToRoot has the usual LayoutInflater meaning, and
        // root may be null.
        return ViewDataBinding.<CollectibleSellBinding>inflateInternal(inflater, R.layout.item_collectible_sell, root, attachToRoot, component);
    }

}
