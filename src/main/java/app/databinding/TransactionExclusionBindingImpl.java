/*
 * Holds the views of a layout made of a root ConstraintLayout and one id-mapped text view, with
 * nothing bound. The constructor maps both views, clears the root's tag and calls invalidateAll,
 * which sets flag 1 and schedules a pass. executeBindings only sets the flag back to 0, after
 * which hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds no variables; this subclass only wires up views and tracks the initial pass.
 */
public class TransactionExclusionBindingImpl
extends TransactionExclusionBinding {
    /**
     * Stays -1 until the constructor's invalidateAll assigns 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Assigned in the static block at the end of the class, which runs at class initialization
     * before any constructor.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TransactionExclusionBindingImpl(DataBindingComponent root, View view) {
        // Size 2 covers the root in slot 0 and tv_filter in slot 1.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private TransactionExclusionBindingImpl(DataBindingComponent root, View view, Object[] objectArr) {
        // The order of the constructor arguments must match the superclass fields; slot indices
        // come from the static table.
        super(root, view, 0
                , (ConstraintLayout) objectArr[0]
                , (TextView) objectArr[1]
        );
        // Only the root's tag is cleared; the text view is passed to the superclass without being
        // touched here.
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables the pass reduces to clearing the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit marks that a first or forced pass is due.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filter, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }
}
