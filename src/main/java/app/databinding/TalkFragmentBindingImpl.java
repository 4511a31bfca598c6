/*
 * Binds the talk screen layout to the generated superclass fields: the root ConstraintLayout plus
 * four id-mapped views (app bar, brand list, swipe layout and talk list). It has no variables and
 * no expressions. The constructor maps the views once, clears the root's tag and calls
 * invalidateAll, which stores a nonzero dirty value and schedules a pass. executeBindings only
 * resets the flags to zero, so hasPendingBindings turns false after that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only id-mapped views and no bound variables, so rebinding just clears the flags.
 */
public class TalkFragmentBindingImpl extends TalkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the bindings indexes cast in the private constructor;
        // slot 0 is left for the root.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.rv_follow_brand, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.rv_talk, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces the
     * value.
     */
    private long mDirtyFlags = -1L;

    public TalkFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TalkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the app bar, brand list, talk list and then the swipe layout, so
        // slot 4 is passed before slot 3.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Used only as a nonzero marker so hasPendingBindings reports true until the pass
            // runs.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no change callback is ever handled.
        return false;
    }
}
