/*
 * Binds the bookmark list layout's views for its superclass without any data expressions. The
 * constructor resolves ten view slots, hands nine child views to the superclass and keeps the root
 * for itself. The dirty flag only records that an initial pass is owed; executeBindings clears it
 * and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class BookmarkBinding extends ListBookmarkAllItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id, so slots 1 to 9 come from this table and slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bookmark_all, 1);
        sViewsWithIds.put(R.id.ll_line_image, 2);
        sViewsWithIds.put(R.id.iv_bookmark_all, 3);
        sViewsWithIds.put(R.id.tv_bookmark_type, 4);
        sViewsWithIds.put(R.id.cl_bookmark_empty, 5);
        sViewsWithIds.put(R.id.ll_bookmark_empty_view, 6);
        sViewsWithIds.put(R.id.iv_bookmark_empty, 7);
        sViewsWithIds.put(R.id.tv_bookmark_empty, 8);
        sViewsWithIds.put(R.id.ll_popular, 9);
    }
    /**
     * Kept here because the superclass constructor receives only the child views.
     */
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1;

    public BookmarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means nothing is observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's binding marker before setRootTag records this binding on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // There is nothing to bind; clearing the bit is what makes hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so any id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
