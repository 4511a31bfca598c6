/*
 * Binds a brand-selection item layout whose only data-driven view is text7, filled from the label
 * string through BindingAdapters.setText. setLabel stores the string, marks bit 1 dirty and
 * requests a rebind, and invalidateAll marks bit 2. executeBindings reads and clears both bits
 * under the lock and writes text7 when either one is set. The brand rows, images, price views and
 * buy-now controls are found by id and passed to the superclass with nothing bound to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;

public class BrandSelectBinding
extends AuctionContentItemBinding {
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0 is kept here rather than in the superclass, and its
     * only use is having its tag cleared.
     */
    private final ConstraintLayout root;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public BrandSelectBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: 0 and 1 have no id entry and are matched by layout tag, while 2 to 20 are
        // filled from the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private BrandSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView)bindings[5]
                , (ImageView)bindings[8]
                , (ImageView)bindings[11]
                , (ImageView)bindings[14]
                , (ImageView)bindings[20]
                , (ImageView)bindings[18]
                , (LinearLayout)bindings[4]
                , (LinearLayout)bindings[7]
                , (LinearLayout)bindings[10]
                , (LinearLayout)bindings[13]
                , (LinearLayout)bindings[3]
                , (LinearLayout)bindings[2]
                , (LinearLayout)bindings[17]
                , (TextView)bindings[6]
                , (TextView)bindings[9]
                , (TextView)bindings[12]
                , (TextView)bindings[15]
                , (TextView)bindings[16]
                , (TextView)bindings[19]
                , (TextView)bindings[1]
        );
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.text7.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones starting flags with bit 2, so the first pass writes text7 even
        // before setLabel is called.
        this.invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Example: setLabel("x") leaves the flags at 1, and 1 & 3 != 0, so text7 is rewritten
            // on the next pass.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing inside the same lock as the read keeps a concurrent setLabel from being
            // lost, because its bit lands in the next pass.
            this.mDirtyFlags = 0L;
        }
        String stringValue = this.label;
        // bit 1: label changed, bit 2: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(this.text7, stringValue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.ll_brand_list, 2);
        sViewsWithIds.put(R.id.ll_brand_info, 3);
        sViewsWithIds.put(R.id.ll_brand_1, 4);
        sViewsWithIds.put(R.id.iv_brand_image_1, 5);
        sViewsWithIds.put(R.id.tv_brand_name_1, 6);
        sViewsWithIds.put(R.id.ll_brand_2, 7);
        sViewsWithIds.put(R.id.iv_brand_image_2, 8);
        sViewsWithIds.put(R.id.tv_brand_name_2, 9);
        sViewsWithIds.put(R.id.ll_brand_3, 10);
        sViewsWithIds.put(R.id.iv_brand_image_3, 11);
        sViewsWithIds.put(R.id.tv_brand_name_3, 12);
        sViewsWithIds.put(R.id.ll_brand_add, 13);
        sViewsWithIds.put(R.id.iv_brand_image_add, 14);
        sViewsWithIds.put(R.id.tv_brand_name_add, 15);
        sViewsWithIds.put(R.id.tv_detail_content, 16);
        sViewsWithIds.put(R.id.ll_buy_now, 17);
        sViewsWithIds.put(R.id.iv_direct_price_tag, 18);
        sViewsWithIds.put(R.id.tv_direct_price, 19);
        sViewsWithIds.put(R.id.iv_buy_now_right, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so label can only be set through setLabel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
