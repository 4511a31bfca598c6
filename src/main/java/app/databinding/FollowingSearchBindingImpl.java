/*
 * Binds the following-search layout. Typed setters store a config, a selection array or one of
 * three callbacks, raise a dirty bit, notify observers and request a rebind. executeBindings later
 * passes each changed value to the static helpers of the action bar, the search input and the two
 * ListFollowing views. The dirty mask lives in one long guarded by synchronized(this), and
 * invalidateAll replaces it with a full-rebind bit. The constructor must finish assigning fields
 * before invalidateAll schedules the first pass, since that pass reaches every bound view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.SearchEditText;

// Binding class for the following search layout
public class FollowingSearchBindingImpl extends FollowingSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold views with binding expressions, found through their tags; only the
        // untouched selected layout and scroll view are looked up by id.
        viewsWithIds.put(com.fw.ssoldot.R.id.selected_layout, 5);
        viewsWithIds.put(com.fw.ssoldot.R.id.scroll, 6);
    }

    // dirty flags
    private long dirtyFlags = -1;

    /**
     * Holds the CoordinatorLayout from slot 0. Its name matches the constructor parameter root, so
     * the constructor assigns it through this.
     */
    private final CoordinatorLayout root;

    public FollowingSearchBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 7 covers the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private FollowingSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The superclass takes the action bar from
        // slot 4, the search input from 1, the following list from 2 and the recommend list from
        // 3.
        super(bindingComponent, root, 0
                , (Actionbar) bindings[4]
                , (SearchEditText) bindings[1]
                , (ListFollowing) bindings[2]
                , (ListFollowing) bindings[3]
                , (NestedScrollView) bindings[6]
                , (LinearLayout) bindings[5]);
        this.stateView.setTag(null);
        // The search input keeps a "search" tag while the other bound views have theirs cleared,
        // so code reading that tag still finds it after mapping.
        this.searchInput.setTag("search");
        this.followingList.setTag(null);
        this.recommendList.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Receives the parameter root, because the parameter shadows the field. This marks the
        // inflated root as owned by this binding.
        setRootTag(root);
        // Runs after all fields are assigned, because the scheduled pass touches each bound view.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SpinnerConfig Item) {
        // The field is written before the bit is raised under the lock, so a pass that sees the
        // bit also sees the new value.
        this.item = Item;
        synchronized(this) {
            // Each setter sets its own bit: selectedIndexes 0x2, extraItemList 0x8, optionList
            // 0x10, item 0x20, itemList 0x40, and 0x80 means everything.
            dirtyFlags |= 0x20L;
        }
        // The numbers passed to notifyPropertyChanged are the generated ids of the variables; they
        // differ from the dirty bits.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItemList(@Nullable ResultCallback<ListEvent> itemList) {
        this.itemList = itemList;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setOptionList(@Nullable ResultCallback<InputEvent> optionList) {
        this.optionList = optionList;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndexes(@Nullable int[] selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setExtraItemList(@Nullable ResultCallback<ListEvent> extraItemList) {
        this.extraItemList = extraItemList;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable FwViewModel viewState) {
        // viewState sets no dirty bit and triggers no rebind, because no expression in this layout
        // reads it.
        this.viewState = viewState;
    }

    @Override
    public void invalidateAll() {
        // Any bits raised by setters before this are replaced, which is harmless because 0x80
        // already covers them.
        synchronized(this) {
            // 0x80 is a bit of its own, and every mask in executeBindings includes it, so a full
            // invalidate reapplies all five variables.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any raised bit, including the initial -1 that stands before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // rebind leaves its bit set and is handled on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a setter that changes one during this
        // pass also leaves a bit for the next pass.
        int[] selectedIndexes = this.selectedIndexes;
        ResultCallback<ListEvent> extraItemList = this.extraItemList;
        ResultCallback<InputEvent> optionList = this.optionList;
        SpinnerConfig item = this.item;
        ResultCallback<ListEvent> itemList = this.itemList;
        // Each mask pairs a variable's bit with 0x80; for example 0x82 fires when either
        // selectedIndexes changed or everything was invalidated.
        boolean selectedIndexesDirty = (dirtyFlags & 0x82L) != 0;
        boolean extraItemListDirty = (dirtyFlags & 0x88L) != 0;
        boolean optionListDirty = (dirtyFlags & 0x90L) != 0;
        boolean itemListDirty = (dirtyFlags & 0xc0L) != 0;
        boolean ItemDirty = (dirtyFlags & 0xa0L) != 0;

        // Example: setItem alone raises 0x20. 0x20 & 0xa0 is nonzero, but 0x20 masked with 0x82,
        // 0x88, 0x90 and 0xc0 is zero, so only the action bar is touched.
        if (ItemDirty) {
            Actionbar.attachController(stateView, item);
        }
        if (optionListDirty) {
            // optionList goes only to the search input; the lists take the ListEvent callbacks
            // below.
            SearchEditText.bindListener(searchInput, optionList);
        }
        if (selectedIndexesDirty) {
            // Both lists get the same selection array, so one setter call updates both.
            ListFollowing.setSelectedIds(followingList, selectedIndexes);
            ListFollowing.setSelectedIds(recommendList, selectedIndexes);
        }
        // followingList takes itemList and recommendList takes extraItemList. Each has its own
        // bit, so either list can be rebound alone.
        if (itemListDirty) {
            ListFollowing.bindListener(followingList, itemList);
        }
        if (extraItemListDirty) {
            ListFollowing.bindListener(recommendList, extraItemList);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
