/*
 * Shows a keyword in a TextView inside a ConstraintLayout row that also holds a delete ImageView,
 * reusing the fields of SearchWordItemBinding. setKeyword stores the value, raises dirty bit 0x1,
 * notifies property listeners and asks for a rebind. invalidateAll raises bit 0x2 instead.
 * executeBindings copies the stored keyword into the text view when either bit is set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class DeleteItemBinding extends SearchWordItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    private long mDirtyFlags = -1;

    public DeleteItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private DeleteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;

        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll, so an already queued full rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = this.keyword;

        // Example: right after construction the flags are 0x2, and a later setKeyword makes them
        // 0x1 or 0x3. The 0x3 mask matches each case, so the stored keyword is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, keyword);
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
            mDirtyFlags = 0x2L;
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
