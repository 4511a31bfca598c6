/*
 * Binding for a "more comments" row that binds no data. It maps the wrapper layout,
 * ll_comment_more and tv_comment_more into the superclass, and its dirty flag only records whether
 * the one pending pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class CommentMoreBinding extends SaleDetailCommentMoreBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_comment_more, 1);
        CommentMoreBinding.sViewsWithIds.put(R.id.tv_comment_more, 2);
    }

    public CommentMoreBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: 0 is matched by tag, and 1 and 2 come from the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, CommentMoreBinding.sIncludes, CommentMoreBinding.sViewsWithIds));
    }

    private CommentMoreBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ConstraintLayout) array[0], (LinearLayout) array[1], (TextView) array[2]);
        // Set to all bits here, then narrowed to 1 by invalidateAll two lines later.
        this.mDirtyFlags = -1L;
        this.wrapper.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flag. After that,
            // hasPendingBindings reports false until invalidateAll runs again.
            this.mDirtyFlags = 0L;

        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
