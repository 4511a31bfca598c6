/*
 * Shows either a shop list or a count text depending on a loading flag, and connects the list to
 * an items callback. setLoading sets bit 0, setItems bit 1 and invalidateAll bit 2, each under the
 * lock before a rebind is requested. executeBindings takes and clears the bits, then sets both
 * visibilities when loading or full changed and rebinds the callback when items or full changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.comp.ListShop;

public class ShopItemBinding extends OnlineFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final RelativeLayout container;
    private final TextView countText;
    private long mDirtyFlags = -1L;

    public ShopItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (ListShop) bindings[1]);
        // recyclerView is the ListShop from slot 1, stored by the superclass constructor.
        this.recyclerView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {

        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> items) {

        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 1L << 1;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean loading = this.loading;
        ResultCallback<ListEvent> items = this.items;
        int listVisibility = 0;
        int countVisibility = 0;

        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {

            if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
                // Bits 3 to 6 are recorded only in the local copy, since mDirtyFlags was already
                // cleared.
                dirtyFlags = (loading) ? (dirtyFlags | 64L) : (dirtyFlags | 32L);
            }

            boolean notLoading = !loading;
            // 0 and 8 are View.VISIBLE and View.GONE: loading true shows the list and hides the
            // count text, loading false does the reverse.
            listVisibility = loading ? 0 : 8;

            if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
                dirtyFlags = (notLoading) ? (dirtyFlags | 16L) : (dirtyFlags | 8L);
            }

            countVisibility = notLoading ? 0 : 8;
        }

        // 0x5 is the loading bit or the full bit, the same condition under which both visibilities
        // were computed, so the default zeros are never written.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setVisibility(listVisibility);
            this.countText.setVisibility(countVisibility);
        }

        if ((0x6L & dirtyFlags) != 0) {
            // The callback is handed to ListShop's static binder on each items change or full
            // refresh, whatever its value.
            ListShop.bindListener(this.recyclerView, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
