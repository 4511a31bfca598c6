/*
 * Binds a layout whose ConstraintLayout root holds one map view. The map view is resolved by id
 * and given to the base class, while the root is kept here. No variables are bound, so the dirty
 * flag only moves between 0x1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.view.common.CustomMapView;

/**
 * app.databinding.MapBinding
 * @see ViewDataBinding
 *
 * <p>Binding class for a layout holding a map view.</p>
 */

public class MapBinding extends ShopOfflineMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Places mv_map in slot 1, because slot 0 is taken by the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.mv_map, 1);
    }

    // dirtyFlags
    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    public MapBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Array size 2: the root in slot 0 plus the map view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private MapBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomMapView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read, so the tag is free after mapping.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules an initial pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is applied here; zeroing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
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
