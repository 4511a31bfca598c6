/*
 * Fills four text views of an auction item layout from four string setters and keeps the other
 * views only as id-mapped references. Each setter stores its string, ORs its own bit into
 * dirtyFlags under the instance lock, notifies observers and requests a rebind. executeBindings
 * later takes the collected bits and rewrites only the views whose mask matches. The masks test
 * bits rather than values, so the constructor has to end with invalidateAll for the first pass to
 * write every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds four text fields of an auction item; the rest of the views are held by id only.
 */
public class CollectibleSellBindingImpl extends CollectibleSellBinding {

    /**
     * With no included layouts, mapBindings resolves only tagged views and the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 1 to 4 are left out because
     * those text views are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_item, 5);
        sViewsWithIds.put(R.id.iv_item_img, 6);
        sViewsWithIds.put(R.id.iv_img_more, 7);
        sViewsWithIds.put(R.id.tv_item_sell_status, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.ll_item_info, 10);
        sViewsWithIds.put(R.id.iv_user_img, 11);
        sViewsWithIds.put(R.id.ll_auction_price, 12);
        sViewsWithIds.put(R.id.tv_auction_price_info, 13);
        sViewsWithIds.put(R.id.tv_auction_price, 14);
    }

    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public CollectibleSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, 0 through 14, match the highest id-mapped slot, the auction price at 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root container and slots 1 to 4 are the four bound text views whose tags are
     * cleared below.
     */
    private CollectibleSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments must follow the superclass parameter order; swapping two views
        // of the same type does not fail, it silently binds the wrong view.
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags on the root and on the four bound text views, so they are not
        // taken for unbound tagged views later.
        this.container.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.auctionPrice.setTag(null);
        this.auctionLabel.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void setPrice(String Price) {
        // Bits: 0x1 setStatus, 0x2 setPrice, 0x4 setTitle, 0x8 setName, and 0x10 is the full
        // invalidation shared by every mask.
        this.priceText = Price;
        // executeBindings holds the same lock while it copies and clears the flags, so a bit set
        // here cannot be lost between the copy and the clear.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The integer is the property id handed to observers; each setter passes its own.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setName(String Name) {
        // This stores into mStatusText, and executeBindings writes that field to statusText.
        this.mStatusText = Name;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Seller) {
        // This stores into mNameText, and executeBindings writes that field to auctionPrice.
        this.nameText = Seller;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setStatus(String Status) {
        // This stores into mSellerText, and executeBindings writes that field to auctionLabel.
        this.sellerText = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs while the views
        // are being written sets its bit again, which causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // status
        String status = sellerText;
        // price
        String price = priceText;
        // seller
        String seller = nameText;
        // name
        String name = mStatusText;

        // Each view is rewritten only when its own setter bit or the full-invalidation bit is set;
        // for example, setPrice sets 0x2, so mask 0x12 rewrites the price view alone.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, price);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auctionPrice, seller);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auctionLabel, status);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, because the flags start at -1
            // and invalidateAll replaces them with 0x10.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all four masks, so the first pass writes all four texts, including
                // nulls.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can only be set through the typed setters above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change because no observable fields are registered; the local field count
        // passed to super is 0.
        return false;
    }
}
