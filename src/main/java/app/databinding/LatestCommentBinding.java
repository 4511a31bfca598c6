/*
 * Hands a result callback to the latest-comment list view through its static bindListener adapter.
 * setComments stores the callback and marks bit 0x2, and invalidateAll marks 0x4. executeBindings
 * calls the adapter when either bit is in the snapshot it takes and clears under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class LatestCommentBinding extends CommentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the swipe layout is looked up by resource id, into slot 2; slots 0 and 1 hold the
        // root and the comment list.
        sViewsWithIds.put(R.id.swipe_layout_wrote, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public LatestCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LatestCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.fw.ssoldot.comp.ListLatestComment) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        this.commentList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which calls bindListener even if setComments was never called.
        invalidateAll();
    }

    @Override
    public void setComments(app.analytics.ResultCallback<app.data.ListEvent> Comments) {
        this.comments = Comments;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // comments
        app.analytics.ResultCallback<app.data.ListEvent> comments = this.comments;

        // 0x6 is the setter bit or invalidate-all. On the first pass, comments is passed to
        // bindListener as it stands, which is null if it was never set.
        if ((dirtyFlags & 0x6L) != 0) {

            com.fw.ssoldot.comp.ListLatestComment.bindListener(this.commentList, comments);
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
                // Replaces any pending bits with 0x4, which the mask in executeBindings includes.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables can be set by id; the callback arrives only through setComments.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
