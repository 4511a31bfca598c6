/*
 * Binds a layout that has no variables. It maps five child views by id into the parent binding's
 * fields and tags the root. After that it only keeps a dirty flag, which invalidateAll sets and
 * executeBindings clears, so a rebind changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BookmarkGuideBinding extends CommentFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_bookmark_text, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_bookmark_guide_1, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_bookmark_guide_2, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_bookmark_guide, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_confirm, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookmarkGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array in which slot 0 is the root and slots 1 to 5 follow
        // the id map above. The private constructor then casts these slots in the order the parent
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookmarkGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag records this binding on the root, and
        // invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flag that hasPendingBindings
            // reads.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be set through this generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
