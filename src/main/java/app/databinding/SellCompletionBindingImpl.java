/*
 * Binds the sell-completion screen. The screen has one included action bar and six views found by
 * id. The constructor maps eight slots, hands them to the superclass, registers the action bar as
 * a contained child and calls invalidateAll. After that, every call fans out to the child:
 * invalidateAll marks both bindings dirty before one rebind request, executeBindings clears its
 * own flags and then runs the child, and hasPendingBindings is true if either side has work. No
 * variable or observable field is accepted, so nothing else ever sets a dirty bit.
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

import com.fw.ssoldot.R;

/**
 * The only binding work is forwarding passes and invalidation to the included action bar.
 */
public class SellCompletionBindingImpl extends SellCompletionBinding
{
    /**
     * The include table is sized for all eight slots, but only the root's entry lists an included
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout's own views to slots 2 to 7. Slot 1 is filled through the include entry
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout root;

    static {
        // Slot 0 in the include table is the root layout; the action bar layout is inflated into
        // binding slot 1.
        ViewDataBinding.IncludedLayouts sIncludes2 = sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes2.setIncludes(0, new String[]{"actionbar"}, new int[]{1}, new int[]{R.layout.actionbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_sell_completion, 2);
        SellCompletionBindingImpl.sViewsWithIds.put(R.id.iv_item_img, 3);
        SellCompletionBindingImpl.sViewsWithIds.put(R.id.tv_brand, 4);
        SellCompletionBindingImpl.sViewsWithIds.put(R.id.tv_title, 5);
        SellCompletionBindingImpl.sViewsWithIds.put(R.id.tv_price, 6);
        SellCompletionBindingImpl.sViewsWithIds.put(R.id.tv_ok, 7);
    }

    /**
     * The count 8 must stay above the highest slot index, 7, used in either table, or mapBindings
     * cannot place that view.
     */
    public SellCompletionBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, SellCompletionBindingImpl.sIncludes, SellCompletionBindingImpl.sViewsWithIds));
    }

    private SellCompletionBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The third argument 1 is the count of observable locals the base class tracks.
        super(bindingComponent, view, 1, (ActionbarBinding) array[1], (ImageView) array[3], (LinearLayout) array[2], (TextView) array[4], (TextView) array[7], (TextView) array[6], (TextView) array[5]);
        // Set after super, so the initializer value of -1 holds until invalidateAll replaces it.
        this.mDirtyFlags = -1L;
        // Registers the action bar as a child so its lifecycle follows this binding.
        this.setContainedBinding(this.actionbar);
        // Slot 0 is the layout root. Its layout tag is cleared before setRootTag stores this
        // binding on the view.
        this.root = (ConstraintLayout) array[0];
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;

        }
        // The child is run even when this binding has no dirty bits, so its own pending changes
        // are applied.
        executeBindingsOn((ViewDataBinding)this.actionbar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the child counts as pending here too.
        if (this.actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is this binding's single full-rebind bit. The action bar keeps its own
            // flags, which the call below sets.
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated before the rebind request so the single pass covers both
        // bindings.
        this.actionbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
