/*
 * Binds a screen with an action bar, a search field and two ListFollowing lists to five typed
 * variables. Each setter stores its value, sets one dirty bit under the lock, notifies property
 * listeners and requests a rebind. executeBindings then swaps the flags to zero and, for every
 * mask that overlaps, pushes the current values into the views through static helpers on the
 * component classes. Bit 0x80 belongs to every mask, so invalidateAll reapplies all five bindings,
 * while the views in slots 5 to 11 are only exposed, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;

/**
 * Search screen binding two following-style lists and a search field; bits 0 and 2 are unused in
 * the flag map.
 */
public class NewEditPostBrandBindingImpl extends NewEditPostBrandBinding {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 11 appear here; slots 1 to 4 hold the bound views, which mapBindings
        // finds by their binding tags rather than by id.
        sViewsWithIds.put(R.id.selected_container, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.ll_brand_empty, 8);
        sViewsWithIds.put(R.id.add_button, 9);
        sViewsWithIds.put(R.id.tv_complete, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }

    // views
    private final CoordinatorLayout mboundView0;

    public NewEditPostBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots, because the highest slot used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewEditPostBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the superclass parameter order, not slot order; for example, slot 8
        // (ll_brand_empty) comes before slot 7.
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[4]
                , (com.fw.ssoldot.comp.SearchEditText) bindings[1]
                , (com.fw.ssoldot.comp.ListFollowing) bindings[2]
                , (com.fw.ssoldot.comp.ListFollowing) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (NestedScrollView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        , (View) bindings[11]
        );
        // The bound views have their tags cleared once mapped, except the search field below.
        this.actionbarView.setTag(null);
        // The search field is tagged "search" instead of being cleared like the other bound views.
        this.searchInput.setTag("search");
        this.followingList.setTag(null);
        this.unfollowListView.setTag(null);
        // The CoordinatorLayout root lives only here, since the superclass has no field for it.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80, which still matches every mask on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit and is part of every mask, so a full rebind reapplies
            // all adapters.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public void setColors(int[] Colors) {
        this.colors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> Items) {
        // Sets bit 0x40, which only the 0xc0 mask in executeBindings tests, so just the following
        // list gets a new listener.
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SpinnerConfig ViewModel) {
        this.spinnerConfig = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 4 here is also the id ContactUsBinding and UiNoticeDetailBindingImpl use for their
        // actionbar config.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTags(ResultCallback<ListEvent> Tags) {
        // Bit 0x8 is tested only by the 0x88 mask. For example, calling setTags alone gives flags
        // 0x8, which fails 0xa0, 0x90, 0x82 and 0xc0 and passes 0x88, so only unfollowListView is
        // rebound.
        this.tags = Tags;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setFollowingItems(ResultCallback<InputEvent> FollowingItems) {
        // Bit 0x10 reaches the search field through the 0x90 mask.
        this.followingItems = FollowingItems;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // set its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, and the helpers below receive these copies.
        int[] colors = this.colors;
        ResultCallback<ListEvent> tags = this.tags;
        ResultCallback<InputEvent> followingItems = this.followingItems;
        SpinnerConfig viewModel = spinnerConfig;
        ResultCallback<ListEvent> items = this.items;

        long dirtyFlagsFinal = dirtyFlags;
        // 0xa0 = viewModel bit 0x20 plus 0x80.
        if ((dirtyFlagsFinal & 0xa0L) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionbarView, viewModel);
        }
        if ((dirtyFlagsFinal & 0x90L) != 0) {
            // 0x90 = followingItems bit 0x10 plus 0x80.
            com.fw.ssoldot.comp.SearchEditText.bindListener(this.searchInput, followingItems);
        }
        // Both lists receive the same colors array whenever it changes (bit 0x2).
        if ((dirtyFlagsFinal & 0x82L) != 0) {
            com.fw.ssoldot.comp.ListFollowing.setSelectedIds(this.followingList, colors);
            com.fw.ssoldot.comp.ListFollowing.setSelectedIds(this.unfollowListView, colors);
        }
        // items feed the following list and tags the brand list; 0xc0 and 0x88 each pair that bit
        // with 0x80.
        if ((dirtyFlagsFinal & 0xc0L) != 0) {
            com.fw.ssoldot.comp.ListFollowing.bindListener(this.followingList, items);
        }
        if ((dirtyFlagsFinal & 0x88L) != 0) {
            com.fw.ssoldot.comp.ListFollowing.bindListener(this.unfollowListView, tags);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): colors
        flag 3 (0x8L): tags
        flag 4 (0x10L): followingItems
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): items
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables can be set only through the typed setters
        // above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the 0 passed to the superclass), so this never requests a rebind.
        return false;
    }
}
