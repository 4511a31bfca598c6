/*
 * Binds two string values, bid and price, onto two TextViews inside a root LinearLayout. A third
 * TextView, found by id, is passed to the superclass and not written here. Each setter marks its
 * own dirty bit and schedules a rebind. executeBindings then writes each text only when its bit or
 * the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PriceBinding extends AuctionBidItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 0x1 bid, 0x2 price, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView name;
    private final TextView price;

    public PriceBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the two bound TextViews, and the id-mapped view in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the view found through sViewsWithIds; the superclass keeps it.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBid(String bid) {
        this.mBid = bid;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        this.mPrice = price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        String bid = mBid;
        String price = mPrice;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The price value is written into the field named name. Mask 0x6 means a price change
            // or a full rebind.
            TextViewBindingAdapter.setText(this.name, price);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The bid value is written into the field named price. Mask 0x5 means a bid change or
            // a full rebind. Example: setBid("10") alone leaves the flags at 0x1, so only this
            // line runs.
            TextViewBindingAdapter.setText(this.price, bid);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the id-matched view into slot 3 of the array that mapBindings builds.
        sViewsWithIds.put(com.fw.ssoldot.R.id.price_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
