/*
 * Binds three callbacks to a search field and two following lists, and drives the included
 * actionbar binding as a child. Each setter stores its value, ORs one bit into dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and rebinds
 * only the views whose mask matches. invalidateAll sets the single bit that every mask contains.
 * The constructor calls it once the views and the child binding are in place, so the first pass
 * binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a search screen with two following lists, plus an included actionbar.
 */
public class UiSearchFollowBindingImpl extends UiSearchFollowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Six slots: the root, three bound views at 1 to 3, the actionbar include at 4, and the
        // scroll view at 5.
        sIncludes = new IncludedLayouts(6);
        // Registers the include named actionbar inside the slot 0 root, so mapBindings puts its
        // child binding, not a plain view, at slot 4.
        sIncludes.setIncludes(0
            , new String[] {"actionbar"}
            , new int[] {4}
            , new int[] {com.fw.ssoldot.R.layout.actionbar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The scroll view carries no binding tag, so it is found by id and placed in slot 5.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public UiSearchFollowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array that the private constructor
        // then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UiSearchFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent as actionbar 4, search input 1, following list 2, follower list 3
        // and scroll view 5.
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[4]
            , (com.fw.ssoldot.comp.SearchEditText) bindings[1]
            , (com.fw.ssoldot.comp.ListFollowing) bindings[2]
            , (com.fw.ssoldot.comp.ListFollowing) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Must run before invalidateAll, which calls into the actionbar binding.
        setContainedBinding(actionbar);
        // The binding tags are cleared once mapBindings has used them to find the views.
        this.searchInput.setTag(null);
        this.followingList.setTag(null);
        this.followerList.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // The child is asked after the lock is released, so pending work in the actionbar
            // alone still reports true.
            if (actionbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {

        // The flags are replaced rather than ORed, because 0x40 already covers every bit a setter
        // could have left pending.
        synchronized(this) {
                // 0x40 is invalidate-all; every guard in executeBindings includes it.
                dirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so its own views are rebound on the same pass.
        actionbar.invalidateAll();
        requestRebind();
    }

    // Setter Methods

    @Override
    public void setSuggestions(@Nullable app.analytics.ResultCallback<app.data.ListEvent> suggestions) {
        this.suggestions = suggestions;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setFollowings(@Nullable app.analytics.ResultCallback<app.data.InputEvent> followings) {
        this.followings = followings;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.fw.fw_module.FwViewModel User) {
        // No flag is set and no rebind is requested, and executeBindings does not read mUser, so
        // this value never reaches a view here.
        this.user = User;
    }

    @Override
    public void setFollowers(@Nullable app.analytics.ResultCallback<app.data.ListEvent> Followers) {
        this.followers = Followers;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot and clears under the lock so concurrent setter bits are kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        // field app.analytics.ResultCallback<app.data.ListEvent> suggestions
        app.analytics.ResultCallback<app.data.ListEvent> suggestions = this.suggestions;
        // field app.analytics.ResultCallback<app.data.InputEvent> followings
        app.analytics.ResultCallback<app.data.InputEvent> followings = this.followings;
        // field app.analytics.ResultCallback<app.data.ListEvent> followers
        app.analytics.ResultCallback<app.data.ListEvent> followers = this.followers;

        // For example, after only setFollowings dirtyFlags is 0x8. Then 0x8 & 0x48 is nonzero
        // while 0x8 & 0x60 and 0x8 & 0x44 are zero, so only the search input is rebound.
        if ((dirtyFlags & 0x48L) != 0) {
            // 0x48 is followings or invalidate-all. The followings callback goes to the search
            // input.
            com.fw.ssoldot.comp.SearchEditText.bindListener(this.searchInput, followings);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 is followers or invalidate-all. The followers callback is bound to
            // followingList, and suggestions to followerList.
            com.fw.ssoldot.comp.ListFollowing.bindListener(this.followingList, followers);
        }
        // 0x44 is suggestions or invalidate-all.
        if ((dirtyFlags & 0x44L) != 0) {
            com.fw.ssoldot.comp.ListFollowing.bindListener(this.followerList, suggestions);
        }
        // The child binding runs on every pass, even when no local bit is set.
        ViewDataBinding.executeBindingsOn(actionbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so values can be set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change reported by the framework never marks this
        // binding dirty.
        return false;
    }
}
