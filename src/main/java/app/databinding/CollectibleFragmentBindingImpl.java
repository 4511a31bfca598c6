/*
 * Binds a fragment layout that includes a tab layout, and drives that included binding along with
 * its own. The constructor maps five slots, attaches the included binding as a child, clears tags,
 * registers on the root and schedules a pass. invalidateAll and hasPendingBindings reach into the
 * included binding, and every executeBindings passes control on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * This binding has no variables of its own. It only clears its flags and drives the included
 * layout_tab binding.
 */
public class CollectibleFragmentBindingImpl extends CollectibleFragmentBinding {

    /**
     * Five slots: the root at 0, the LinearLayout at 1 that holds the include, the included
     * binding at 2, and the id'd views at 3 and 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first, so the binding is pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CollectibleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private CollectibleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local observable field count passed to ViewDataBinding.
        super(bindingComponent, root, 1,
                // views
                (ThreeItemBinding) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[3]);
        // This ties the included binding to this one so it follows this binding's lifecycle.
        setContainedBinding(this.threeItem);
        // Clears the tag used to find this view during mapping.
        this.emptyView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {

        // layout_tab is included inside view index 1 and its binding occupies slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"layout_tab"},
                new int[]{2},
                new int[]{com.fw.ssoldot.R.layout.layout_tab});
        VIEW_IDS.put(com.fw.ssoldot.R.id.swipe_layout, 3);
        VIEW_IDS.put(com.fw.ssoldot.R.id.rv_collectible, 4);
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The include rebinds on every pass, whatever this binding's flags say.
        ViewDataBinding.executeBindingsOn(this.threeItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include makes the whole binding pending.
        if (threeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag used; executeBindings clears it without testing which bit is
            // set.
            mDirtyFlags = 1L << 1;
        }
        // Invalidation is passed on, so the include rebinds fully too.
        threeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
