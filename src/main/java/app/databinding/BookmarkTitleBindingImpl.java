/*
 * Builds the binding for a bookmark title layout. The root and one text view are mapped into two
 * slots and given to the superclass, and the root view is registered and scheduled for a first
 * pass. Rebinding only sets, reads and clears one flag, since no data is bound.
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
 * Holds the root and one title view and binds no data; only the pending state is tracked.
 */
public class BookmarkTitleBindingImpl
        extends BookmarkTitleBinding{
    /**
     * Starts with all bits set, so the binding is pending until the constructor's invalidateAll
     * sets it to 1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    /**
     * tv_title goes to slot 1; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public BookmarkTitleBindingImpl(DataBindingComponent root, View view) {
        // 2 is the number of view slots: root 0 and tv_title 1.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private BookmarkTitleBindingImpl(DataBindingComponent root, View view, Object[] objectArr) {
        super(root, view, 0
                , (ConstraintLayout) objectArr[0]
                , (TextView) objectArr[1]
        );
        // root is the superclass field assigned from slot 0.
        this.wrapper.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pass, since no view receives data.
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
            // Bit 1 is the only flag; it forces the pass scheduled just below.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
