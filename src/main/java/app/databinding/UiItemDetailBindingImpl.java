/*
 * Wraps a detail screen layout that has no bound variables. The constructor has mapBindings find
 * 20 views by id into a 21-slot array, hands them to the superclass, and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reports it, and executeBindings only
 * clears it. setVariable and onFieldChange always return false, so nothing outside can change what
 * this binding shows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Layout with no variables; the many placeholder views are only found by id and handed to the
 * superclass.
 */
public class UiItemDetailBindingImpl extends UiItemDetailBinding {

    /**
     * Null means the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * values run from 1 to 20 with no gaps.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_editor, 1);
        sViewsWithIds.put(R.id.ll_actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cb_bookmark, 4);
        sViewsWithIds.put(R.id.iv_bookmark_done, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.rv_item_detail, 7);
        sViewsWithIds.put(R.id.cl_loading, 8);
        sViewsWithIds.put(R.id.view_1, 9);
        sViewsWithIds.put(R.id.view_2, 10);
        sViewsWithIds.put(R.id.ll_view, 11);
        sViewsWithIds.put(R.id.view_rectangle, 12);
        sViewsWithIds.put(R.id.view_3, 13);
        sViewsWithIds.put(R.id.view_4, 14);
        sViewsWithIds.put(R.id.view_5, 15);
        sViewsWithIds.put(R.id.view_6, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.view_7, 18);
        sViewsWithIds.put(R.id.view_8, 19);
        sViewsWithIds.put(R.id.ll_comment_loading, 20);
    }

    // views
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills the whole array before the private
     * constructor reads any slot.
     */
    public UiItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0..20 give 21 entries; slot 0 is the tagged root and every other slot comes from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count passed on is 0 because this layout observes no fields.
     */
    private UiItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, not slot order; swapping two
        // same-type views would compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[11]
                , (RecyclerView) bindings[7]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[12]
        );
        // The root ConstraintLayout gets its own field because the superclass constructor has no
        // parameter for it. Its tag is cleared and setRootTag links the root view back to this
        // binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the pass it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit exists; it keeps hasPendingBindings true until the first
            // pass clears it.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is already set, so hasPendingBindings reports true
        // before the pass is scheduled.
        requestRebind();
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
    protected void executeBindings() {
        // No expressions to evaluate; the pass just marks bindings as done.
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
}
