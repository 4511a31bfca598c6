/*
 * Binds two booleans, held in superclass fields, to the visibility of the refresh layout and the
 * empty layout. Each setter stores its value, sets its own bit, notifies observers and requests a
 * rebind, and invalidateAll sets 0x4 for both. executeBindings copies and clears the bits under
 * the lock, maps each value to VISIBLE or GONE, and writes only the views whose bits are present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

/**
 * Binds a news screen whose two booleans toggle the refresh area and the empty layout.
 */
public class SearchNewsBindingImpl extends SearchNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_news, 3);
    }

    private long mDirtyFlags = -1L;

    public SearchNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots; rv_news is found by id alone and gets no binding work.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 0, 2, 3 and 1 in that order, and each cast must stay with its
        // slot.
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[0], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        // The root, empty and refresh layouts have their tags cleared after mapping; the list
        // found by id is left as it is.
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRefreshing(boolean viewModel) {
        // setShowEmpty writes loading, but executeBindings applies it to refreshLayout, not to the
        // empty layout.
        this.loading = viewModel;

        synchronized (this) {
            // Bit 0x1 is the one that gates refreshLayout.
            this.mDirtyFlags |= 0x1L;
        }

        // Property id 91 is notified here, and setLoading uses 83.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean viewModel) {
        // setShowContent writes refreshing, which drives emptyLayout's visibility.
        this.refreshing = viewModel;

        synchronized (this) {
            // Bit 0x2 gates emptyLayout, so this setter decides whether the empty layout is shown.
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // A single locked copy and clear, so a setter that runs during the pass marks its bit
            // again for the next pass.
            this.mDirtyFlags = 0;
        }
        boolean showEmpty = this.loading;
        // showEmpty holds the loading field and showContent holds the refreshing field.
        boolean showContent = this.refreshing;

        int emptyLayoutVisibilityGone = 0;
        // Both default to 0, which is VISIBLE, but each is written to a view only under the mask
        // that set it.
        int showContentVisibilityGone = 0;


        // 0x5 is showEmpty (0x1) or a full rebind (0x4); the 0x8 and 0x10 branch bits are never
        // stored.
        if ((dirtyFlags & 0x5L) != 0) {
            // Record the branch taken for each flag
            if ((dirtyFlags & 0x5L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            emptyLayoutVisibilityGone = showEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // true gives VISIBLE and false gives GONE, so a hidden view gives up its layout space.
            showContentVisibilityGone = showContent ? View.VISIBLE : View.GONE;

        }
        // Example: setLoading(true) makes the flags 0x2, so 0x6 matches and emptyLayout becomes
        // VISIBLE, while 0x5 fails and refreshLayout keeps its visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            // Each visibility is written only when its own input or a full rebind is dirty, so the
            // two views update independently.
            this.emptyLayout.setVisibility(showContentVisibilityGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.refreshLayout.setVisibility(emptyLayoutVisibilityGone);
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
        // 0x4 marks every binding as dirty
        synchronized (this) {
            // 0x4 appears in both masks, so a full rebind applies both visibilities from the
            // current field values, which default to false and make both GONE.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here; the booleans go through the two setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
