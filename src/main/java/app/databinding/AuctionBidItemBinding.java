/*
 * Abstract binding for the item_auction_bid layout. It exposes the price TextView and declares
 * setters for bid and price strings that a concrete subclass implements, and it inflates through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class AuctionBidItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    /**
     * Bid and price values kept for the concrete binding; both may be null until a setter stores a
     * value.
     */
    @Nullable
    protected String mBid;
    @Nullable
    protected String mPrice;

    protected AuctionBidItemBinding(Object bindingComponent, View root, int localFieldCount, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
    }

    public static AuctionBidItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuctionBidItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes inflateInternal returns the binding for item_auction_bid; root and
        // attachToRoot keep their usual LayoutInflater meaning.
        return (AuctionBidItemBinding) ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_auction_bid, root, attachToRoot, bindingComponent);
    }

    public abstract void setBid(String bid);

    public abstract void setPrice(String price);
}
