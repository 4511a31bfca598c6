/*
 * Binds an offline shop list item whose layout has no variables or expressions: each view is only
 * located and handed to the superclass. executeBindings clears the dirty flag and updates nothing,
 * so a pass just ends the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OfflineItemBinding extends ShopOfflineItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sixteen ids fill slots 1 to 16; slot 0 is the root layout, which the constructor passes
        // first.
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_offline_item, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_offline_img, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_offline_img_exist, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_offline_img, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_circle_line, 5);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_offline_select, 6);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_offline_no_img, 7);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_offline_shop_name, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_offline_shop_address, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_offline_apply, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_apply_previous, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_apply_previous, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_apply_complete, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_apply_complete, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_margin, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_offline_empty, 16);
    }
    /**
     * Starting at -1 keeps the item pending until its first pass; invalidateAll then sets the flag
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    public OfflineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and one for each id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OfflineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in index order, so
        // each cast must match the view type actually held at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Only this one view's mapping tag is cleared.
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is all a pass does.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // 0x1 is the only bit this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this item takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since there are no observed fields that could change.
        return false;
    }
}
