/*
 * Wraps activity_limited_store in a binding over a back button, a refreshable list, layout
 * containers, an empty-state text and six plain views, all looked up by id. No data is bound. The
 * binding only tracks, in mDirtyFlags, whether a pass of executeBindings is still due.
 * Construction maps the views, clears the root's tag, stores the binding on the root and marks it
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds activity_limited_store: the views of ActivityLimitedStoreBinding, found by id; nothing is bound to them.
 */
public class LimitedStoreBinding extends ActivityLimitedStoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table order sets the slots, from back_button at 1 to loading_view at 15, and must
        // match the superclass's parameter order.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.list_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        // list is slot 7 and is cast to RecyclerView; refresh_layout is slot 8 and is cast to
        // SwipeRefreshLayout.
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.empty_text, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.divider4, 13);
        sViewsWithIds.put(R.id.divider5, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }

    private long mDirtyFlags = -1L;

    public LimitedStoreBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus 15 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LimitedStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed to the superclass; only its tag is reset afterwards.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14], (View) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 only; with no variables there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only; list, refresh and empty-state views are left to the code that
            // owns this binding.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so nothing here ever triggers a rebind.
        return false;
    }
}
