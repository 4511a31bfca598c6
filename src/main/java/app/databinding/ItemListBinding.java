/*
 * Connects a list layout to its superclass views and forwards one value, the items callback, to
 * the ListContent view through ListContent.bindListener. setItems stores the callback and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and
 * rebinds the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ListContent;

public class ItemListBinding extends ListContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the empty view is found by id, in slot 2; slot 0 is the root RelativeLayout and
        // slot 1 the ListContent, and 3 below is the array size.
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    private final RelativeLayout emptyLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (LinearLayout) bindings[2], (ListContent) bindings[1]
        );
        this.listContent.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[0];
        this.emptyLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> viewModel) {
        this.items = viewModel;

        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass requested earlier is not
            // lost.
            this.mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResultCallback<ListEvent> callback = this.items;


        // 0x3 covers both 0x1 and 0x2: after setItems alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the listener is rebound; a null callback is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            ListContent.bindListener(this.listContent, callback);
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
        // 0x2 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
