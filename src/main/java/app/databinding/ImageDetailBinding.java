/*
 * Holds typed references to the views of an image detail screen (action bar row, back image, count
 * and completion texts, pager row, recycler and modify text) without binding any variables to
 * them. The constructor finds each view through mapBindings, hands them to the superclass, and
 * invalidates once. executeBindings then only clears the dirty state, so hasPendingBindings turns
 * false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageDetailBinding extends UiItemImageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each of the seven views by id to slots 1 to 7 of the eight-entry bindings array;
        // slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.action_bar, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_back_image_detail, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_image_detail_count, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_Completion, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_view_pager, 5);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rv_image_detail, 6);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_image_modify, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Only the bit 0x1 is ever set, by invalidateAll, because the binding has no variables.
     */
    private long mDirtyFlags = -1L;

    public ImageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ImageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; resetting the flags is the only effect.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
