/*
 * Wraps a tab menu item whose only content is an included layout_tab_button layout, bound through
 * SimpleLabelBinding. This binding has no expressions of its own. It forwards invalidation, the
 * pending check and execution to the included binding, so both refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class TabLayoutBinding extends ItemTabMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root in 0 and the include, placed under the root, in 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_tab_button"},
            new int[] {1},
            new int[] {R.layout.layout_tab_button});
        // Null because no view outside the include is looked up by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;

    public TabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (SimpleLabelBinding) bindings[1]
            );
        this.container.setTag(null);
        // Registers tabItem as a child binding, so settings on this binding reach the included tab
        // button.
        setContainedBinding(this.tabItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also rebinds the tab button.
        this.tabItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs here, within this pass.
        ViewDataBinding.executeBindingsOn(tabItem);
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
