/*
 * Binds a followed-brand item layout whose views include a brand row and an empty-state block. It
 * resolves ten views by id or as the root and passes them to the base class, which exposes them as
 * fields. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear a single dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * app.databinding.FollowBrandBinding
 * @see ViewDataBinding
 * <p>Binding class for a followed brand item and its empty state.</p>
 * @see UserFollowBrandItemBinding
 */

public class FollowBrandBinding extends UserFollowBrandItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Ids start at slot 1 because slot 0 is
     * left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_follow_brand_item, 1);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_img, 2);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name, 3);
        viewsWithIds.put(com.fw.ssoldot.R.id.cb_brand_follow, 4);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_follow_done, 5);
        viewsWithIds.put(com.fw.ssoldot.R.id.view, 6);
        viewsWithIds.put(com.fw.ssoldot.R.id.cl_follow_brand_empty, 7);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_follow_brand_empty, 8);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_follow_brand_empty, 9);
    }

    // dirty flags
    private  long dirtyFlags = -1;

    public FollowBrandBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the array size: the root plus the nine id-mapped views, which fill slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private FollowBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. If a slot is put in the
        // wrong position, the wrong view is cast, which either fails with ClassCastException or
        // lands in the wrong field.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (View) bindings[6]);
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; while it is set, hasPendingBindings reports a pass as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied here; resetting the flag ends the pending state that
            // invalidateAll started.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller setting a variable through this generic path
        // learns it was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
