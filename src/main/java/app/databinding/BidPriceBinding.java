/*
 * Binds one string, inputText, as the text of the inputHint view in a six-slot auction bid layout
 * whose other four views are found by id. setInputText stores the value, sets bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and
 * copies the text when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

public class BidPriceBinding extends FragmentItemAuctionBidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_transparent, 2);
        sViewsWithIds.put(R.id.et_bid_price, 3);
        sViewsWithIds.put(R.id.tv_current_bid_price_info, 4);
        sViewsWithIds.put(R.id.tv_bid, 5);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set, so a rebind is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public BidPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BidPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit field, the bid text, the slot-1 text view, the price info text and the
        // transparent overlay all go to the superclass. Only the root LinearLayout in slot 0 is
        // kept here.
        super(bindingComponent, root, 0, (EditText) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.inputHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = inputText;
        // Mask 0x3 covers the setter's bit 0x1 and the full-refresh bit 0x2. For example, after
        // setInputText("5000") only 0x1 is set, and the next pass writes "5000" into inputHint.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.inputHint, title);
        }
    }

    @Override
    public void setInputText(@Nullable final String bidPrice) {
        this.inputText = bidPrice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 45 are notified at once, but the view itself changes only on
        // the next executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
