/*
 * Binds a home-screen brand section: an included home-title layout above a RecyclerView and a
 * margin view, with no data expressions of its own. The included LayoutHomeTitleBinding is kept in
 * step with this binding. Invalidation, the pending check and execution are each forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public class HomeBrandBinding extends ItemHomeBrandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in 0, the layout_home_title include under the root in slot 1, and
        // the id-mapped views in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_home_title"},
            new int[] {1},
            new int[] {R.layout.layout_home_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_margin, 2);
        sViewsWithIds.put(R.id.rv_brand, 3);
    }
    private long mDirtyFlags = -1;

    public HomeBrandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LayoutHomeTitleBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        // Registers the included title binding as a child of this binding before the first
        // invalidateAll reaches it.
        setContainedBinding(this.brandItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound in the same refresh.
        this.brandItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title binding keeps this binding reported as pending.
        if (brandItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work inside this pass.
        ViewDataBinding.executeBindingsOn(brandItem);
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
