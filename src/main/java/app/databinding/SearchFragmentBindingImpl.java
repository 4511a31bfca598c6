/*
 * Binds the visibilities of a list screen to two booleans, loading and refreshing, held in
 * superclass fields. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind, and invalidateAll sets the full-rebind bit. executeBindings copies and clears
 * the bits under the lock, turns each boolean into VISIBLE or GONE, and writes a view only when
 * its bit or the full-rebind bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

/**
 * Binds a list screen whose loading and refreshing views follow two boolean flags.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_syvevio, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public SearchFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 hold the tagged refreshing and loading views, slot 3 holds the list, and 4
        // is the total count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 2, 3 and 1 in that order, so each cast must stay with its
        // slot.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links the view to this
        // binding.
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 (0x4) is the full-rebind bit. Setters use 0x1 for loading and 0x2 for refreshing.
            mDirtyFlags = 4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen in one locked step, so a setter that runs during the
            // pass sets its bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        boolean loading = isLoading;
        // The fields are read after the lock is released, so a value set after the copy may show
        // up here; its bit is still set, so one more pass follows.
        boolean refreshing = isRefreshing;
        int loadingViewData2 = 0;
        // Both start at 0, which is View.VISIBLE, but each reaches a view only under the same mask
        // that computed it.
        int refreshingViewData2 = 0;
        // The 0x10, 0x8, 0x40 and 0x20 bits set below only record which branch was taken. Nothing
        // reads them afterwards.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The loading flag drives refreshingView's visibility, and the refreshing flag drives
            // contentLayout's. The crossing is kept as written.
            refreshingViewData2 = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            loadingViewData2 = refreshing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setRefreshing(true) leaves the flags at 0x2, so 0x6 matches and
            // contentLayout becomes VISIBLE, while 0x5 does not match and recyclerView is left as
            // it was.
            this.contentLayout.setVisibility(loadingViewData2);
        }
        // 0x5 means the loading bit or a full rebind. This pairs with the mask used for
        // refreshingViewData2 above, so the view is written only once its value has been computed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setVisibility(refreshingViewData2);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 91 are notified before the rebind is requested; setRefreshing
        // uses id 83.
        super.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here; the two booleans go through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
