/*
 * Connects a layout with a control bar and a list board to its base binding and keeps two callback
 * values for other code to read. setPage and setItems only store their argument: they set no dirty
 * bit and request no rebind. executeBindings writes nothing to any view, so a rebind only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;

/**
 * Binds fragment_brand_detail_community: the views of FragmentBrandDetailCommunityBinding, found by id; nothing is bound to them.
 */
public class ControlListBinding extends FragmentBrandDetailCommunityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // control_bar and board take slots 1 and 2, and the root container is slot 0, found by its
        // binding tag, so mapBindings gets a count of 3.
        sViewsWithIds.put(R.id.control_bar, 1);
        sViewsWithIds.put(R.id.board, 2);
    }

    private long mDirtyFlags = -1L;

    public ControlListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ControlListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ControlBar) bindings[1]
            , (LinearLayout) bindings[0]
            , (ListBoard) bindings[2]);
        // container is slot 0, the root LinearLayout, and only its tag is cleared.
        this.container.setTag(null);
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
    public void setPage(ResultCallback<Integer> page) {
        // No property change is announced, so observers of this binding are not told about the new
        // value.
        this.page = page;
    }

    @Override
    public void setItems(ResultCallback<ListEvent> items) {
        this.items = items;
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
