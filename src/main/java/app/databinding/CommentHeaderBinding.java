/*
 * Binds the comment header layout. It looks up a root ConstraintLayout and one TextView, and hands
 * the TextView to the base class. It holds no variables or expressions, so a rebind only clears
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// Binding class for the layout holding the comment header text
public class CommentHeaderBinding extends DetailCommentHeaderBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the more_button view id to slot 1 of the bindings array, so mapBindings finds that view
     * by its id rather than by a tag.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.more_button, 1);
    }

    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    public CommentHeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 2 covers slot 0, the root, and slot 1, the more button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private CommentHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, so the root's view tag is free once
        // mapping is done.
        this.root.setTag(null);

        setRootTag(root);
        // The field starts at -1, and this call replaces that with 0x1 and schedules the first
        // pass.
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
        // No expressions are applied here. Clearing the flag under the lock makes
        // hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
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
