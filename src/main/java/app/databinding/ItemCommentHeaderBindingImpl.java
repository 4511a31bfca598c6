/*
 * Creates the comment header binding by mapping tv_comment_header to slot 1 and the root to slot
 * 0. The text view is passed up, and the root is kept in a private field. With nothing to bind,
 * mDirtyFlags under the instance lock is the whole state: invalidateAll sets bit 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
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
 * No variables are bound; the dirty flags only track whether a first pass is still pending.
 */
public class ItemCommentHeaderBindingImpl
extends ItemCommentHeaderBinding {
    /**
     * All bits set, so the binding reads as pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ItemCommentHeaderBindingImpl(DataBindingComponent root, View view) {
        // Array size 2 covers the root in slot 0 and tv_comment_header in slot 1.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemCommentHeaderBindingImpl(DataBindingComponent root, View view, Object[] objectArr) {
        super(root, view, 0
                , (TextView) objectArr[1]
        );
        this.root = (ConstraintLayout) objectArr[0];
        // The tag is cleared before setRootTag attaches this binding to the view, and
        // invalidateAll then schedules the first pass.
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The return sits outside the lock; only the read of the flags needs it.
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
            // Bit 1 stands only for the full rebind, because there are no variables.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // No included layouts, so the id table alone drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_header, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }
}
