/*
 * Wraps a layout whose root is a LinearLayout holding a RecyclerView. The constructor finds both
 * through mapBindings with two slots (the root at 0, recycler_view at 1), hands them to
 * SearchBrandFragmentBinding and queues the first pass. The empty and loading flags are stored for
 * the superclass, but executeBindings never applies them to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fw.ssoldot.R;

/**
 * Binds fragment_search_brand: the views of SearchBrandFragmentBinding, found by id; nothing is bound to them.
 */
public class RecyclerSectionBinding extends SearchBrandFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = -1L;

    public RecyclerSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]);
        // this.root is the inherited LinearLayout field from slot 0. setRootTag instead receives
        // the constructor's root parameter, which is the view mapBindings placed in that slot.
        this.root.setTag(null);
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
    public void setIsEmpty(boolean isEmpty) {
        // Only stores the value: no dirty bit is set and no rebind follows. Both this value and
        // the loading flag are inherited fields that no code here reads.
        this.mIsEmpty = isEmpty;
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
