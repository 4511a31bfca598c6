/*
 * Binds the "my comments" screen, whose only bound value is the comment callback handed to the
 * latest-comment list. setComments stores the callback, sets bit 0x4, notifies the property and
 * requests a rebind. executeBindings passes the callback to the list when that bit or the
 * full-rebind bit 0x8 is set. The remaining views are only exposed as typed fields through the
 * superclass.
 */
package app.databinding;

import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.comp.ListLatestComment;

import app.data.ListEvent;
import app.analytics.ResultCallback;

public class MyCommentsBinding extends UiMyWroteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.fw.ssoldot.R.id.ll_actionbar, 2);
        sViewIds.put(com.fw.ssoldot.R.id.iv_back, 3);
        sViewIds.put(com.fw.ssoldot.R.id.tv_my_wrote, 4);
        sViewIds.put(com.fw.ssoldot.R.id.ll_my_wrote, 5);
        sViewIds.put(com.fw.ssoldot.R.id.ll_my_wrote_empty, 6);
        // Slot 0 is the root, and slot 1, the comment list, has no entry here and is located by
        // its tag.
        sViewIds.put(com.fw.ssoldot.R.id.scroll_top_button, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public MyCommentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private MyCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll-top button at slot 7 is passed last as an ImageView. The order of the
        // arguments decides which superclass field receives each view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.fw.ssoldot.comp.ListLatestComment) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
        , (ImageView) bindings[7]
        );
        commentList.setTag(null);
        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setComments(ResultCallback<ListEvent> comments) {
        this.mComments = comments;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // Stores the flag without setting a dirty bit or requesting a rebind, and executeBindings
        // does not read it.
        this.mLoading = loading;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultCallback<ListEvent> mComments = this.mComments;

        // 0xc is 0x4 plus 0x8, so the listener is bound on the first pass (even while it is still
        // null) and again after each setComments call.
        if ((dirtyFlags & 0xcL) != 0) {
            ListLatestComment.bindListener(this.commentList, mComments);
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
