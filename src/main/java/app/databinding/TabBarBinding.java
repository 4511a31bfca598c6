/*
 * Binds a layout made of three included tab button layouts and no views with ids. Each include
 * becomes a SimpleLabelBinding in slots 1 to 3 and is registered as contained, so this binding
 * drives it. invalidateAll, hasPendingBindings and executeBindings each act on this binding's own
 * flag first and then on the three children in order. The parent therefore reports pending work
 * until every child has been bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds layout_tab: the views of ThreeItemBinding, found by id and the included layouts; nothing is bound to them.
 */
public class TabBarBinding extends ThreeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots. setIncludes(0, ...) places the three includes inside the root
        // at slot 0, tagged by layout name and assigned to slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_tab_button", "layout_tab_button", "layout_tab_button"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_tab_button, R.layout.layout_tab_button, R.layout.layout_tab_button});
        // Left empty because the includes are found by their layout tags rather than by id.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public TabBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleLabelBinding) bindings[1]
            , (SimpleLabelBinding) bindings[2]
            , (SimpleLabelBinding) bindings[3]);
        // Links each child to this parent, so the children's rebind requests and binding passes go
        // through this binding.
        setContainedBinding(this.incTabButton1);
        setContainedBinding(this.incTabButton2);
        setContainedBinding(this.incTabButton3);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        incTabButton1.invalidateAll();
        incTabButton2.invalidateAll();
        incTabButton3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTabButton1.hasPendingBindings()) {
            return true;
        }
        if (incTabButton2.hasPendingBindings()) {
            return true;
        }
        if (incTabButton3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incTabButton1);
        executeBindingsOn(incTabButton2);
        executeBindingsOn(incTabButton3);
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
