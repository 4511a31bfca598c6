/*
 * Binds one click listener to a row's root container. setOnClick stores the listener and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings attaches the listener whenever either bit is
 * in the snapshot it takes and clears under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ClickableRowBinding extends ClickableLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by resource id; the single slot holds the root container.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public ClickableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ClickableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the field is cleared inside the lock, a setOnClick call that overlaps this
            // pass sets its bit again and is applied on the next pass.
            this.dirtyFlags = 0;
        }
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        // 0x3 covers both the setter bit and the invalidate-all bit. The first pass therefore
        // attaches the listener even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(onClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Setting by id is not supported; callers must use setOnClick.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
