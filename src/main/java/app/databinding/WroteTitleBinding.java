/*
 * Binds a layout whose root is a ConstraintLayout and whose one other view, found by id, is handed
 * to the superclass. There are no variables, so a binding pass only clears the pending flag that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WroteTitleBinding extends TitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Once the constructor has run, this holds only 0 or 0x4: invalidateAll sets the full-rebind
     * bit and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public WroteTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: root at 0 and the id-mapped TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WroteTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; without it hasPendingBindings would keep returning
        // true after the first rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the id-matched TextView into slot 1 for the superclass constructor.
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_wrote_title, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id here; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
