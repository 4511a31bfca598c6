/*
 * Binds a layout whose root is its only mapped view: a LinearLayout passed to the base class as
 * its container, with no data bound to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SimpleLinearBinding extends SimpleLinearBindingBase  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // With no IDs and no includes, mapBindings fills a 1-slot array that holds just the root.
        SEARCH_INCLUDES = null;
        VIEW_IDS = null;
    }

    private long mDirtyFlags;

    public SimpleLinearBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 1, SEARCH_INCLUDES, VIEW_IDS));
    }

    private SimpleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // The container is the root itself, so this class needs no separate root field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag that hasPendingBindings reports.
            this.mDirtyFlags = 0;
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
            // The flag stays nonzero until the next pass, so hasPendingBindings reports work after
            // each invalidate.
            mDirtyFlags = 1;
        }
        requestRebind();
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
