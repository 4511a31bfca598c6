/*
 * Binds a collection list item with lock and unlock badges, title, subtitle, price and status
 * texts, a block check box and spacer views, with no variables. All twelve mapped views are passed
 * to the superclass, and this class itself only keeps a one-bit dirty state cycled by
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ItemPropertyBinding extends ListMyItemCollectionPropertyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve slots: the root at 0 and ids 1 to 11; subtitle_text at slot 11 is passed last to
        // the superclass, after the three spacer views.
        sViewsWithIds.put(R.id.action_area, 1);
        sViewsWithIds.put(R.id.lock_badge, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.unlock_badge, 6);
        sViewsWithIds.put(R.id.view_info, 7);
        sViewsWithIds.put(R.id.cb_list_block, 8);
        sViewsWithIds.put(R.id.view_list_block, 9);
        sViewsWithIds.put(R.id.view_margin, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
    }

    public ItemPropertyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the twelve-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, (SparseIntArray) sViewsWithIds));
    }

    private ItemPropertyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[7], (View) bindings[9], (View) bindings[10], (TextView) bindings[11]);
        // Nonzero until invalidateAll at the end of the constructor sets it to 1.
        this.mDirtyFlags = -1;
        // The root is exposed as rootLayout by the superclass, so no private root field is kept.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables, so a pass writes nothing and only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 outright, since no setter adds other bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
