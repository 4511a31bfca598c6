/*
 * Binds a loading flag and a result callback onto a list, a map and a TextView inside a root
 * RelativeLayout. The loading flag drives visibility: when true the list and map are shown and the
 * text hidden, and when false the reverse. The callback is handed to the list through
 * ListShop.bindListener. Setters mark dirty bits and schedule a rebind, and executeBindings
 * applies only the groups whose bit, or the full-rebind bit, is set.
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
import com.google.android.gms.maps.MapView;

public class ShopMapBinding extends OfflineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 loading changed, 0x2 items changed, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final TextView price;

    public ShopMapBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, map at 1, list at 2 and TextView at 3. sViewsWithIds is null, so
        // every slot is filled from layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ListShop) bindings[2]
                , (MapView) bindings[1]
        );
        this.listView.setTag(null);
        this.map.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading value is kept in the field named mFirst, which executeBindings reads.
        this.mFirst = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        boolean loading = mFirst;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;
        ResultCallback<ListEvent> items = mItems;
        boolean loadingNot = false;

        // Mask 0x5 means loading changed or a full rebind. Example: setLoading(false) gives flags
        // 0x1, so loadingNot is true, list and map get GONE, and price gets VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (loading) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // read !loading
            loadingNot = !loading;
            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
            // The same mask as the enclosing test, so it is always true here. The branch bits
            // change only the local copy.
            if ((dirtyFlags & 0x5L) != 0) {
                if (loadingNot) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read !loading ? View.VISIBLE : View.GONE
            loadingViewGONEViewVISIBLE = ((loadingNot) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // List and map share one visibility value, and the TextView always gets the opposite
            // one.
            this.listView.setVisibility(loadingViewVISIBLEViewGONE);
            this.map.setVisibility(loadingViewVISIBLEViewGONE);
            this.price.setVisibility(loadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for an items change or a full rebind. Items may be null and is passed on as is.
            ListShop.bindListener(this.listView, items);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
