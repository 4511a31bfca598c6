/*
 * Binds a fragment layout holding an action-bar row, a search icon, a margin view, a swipe-refresh
 * container, a list and a loading row, all found by id. The constructor maps seven slots, passes
 * six views to the superclass, keeps the root, clears its tag, tags it with this binding and
 * invalidates. invalidateAll sets the single dirty bit and requests a rebind, and executeBindings
 * only zeroes the flags. hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds a layout with no bound expressions; it only caches the views listed in sViewsWithIds, so
 * the single dirty bit exists just to run one empty pass.
 */
public class SyvevioFragmentBindingImpl extends SyvevioFragmentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the largest index
        // must stay below the count of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_actionbar, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.view_round_margin, 3);
        sViewsWithIds.put(R.id.swipe_layout_syvevio, 4);
        sViewsWithIds.put(R.id.rv_syvevio, 5);
        sViewsWithIds.put(R.id.ll_ssolicle_loading, 6);
    }

    /**
     * Kept here because the superclass constructor takes only the six id-mapped views, not the
     * root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * -1 sets every bit, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public SyvevioFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private SyvevioFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index, so the argument order must match the superclass
        // constructor, not the order of the table above.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4], (android.view.View) bindings[3]);

        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag stops mapBindings from treating it as a binding-tagged view on
        // later lookups.
        mRoot.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound, so the pass only zeroes the flags, under the same lock invalidateAll
        // uses.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation until the first pass, since no code path sets the flags to zero
            // earlier.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit. Any non-zero value keeps the binding pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
