/*
 * Binds a screen holding an action bar and a FragmentTab, passing the action bar config and the
 * tab pages to those components. Setters mark one bit each and request a rebind. executeBindings
 * then rebinds only the component whose bit is set, or both of them when the full-rebind bit 0x8
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.TabBarConfig;
import app.model.TabPages;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FragmentTab;

public class TabBinding extends ActionbarTabBinding {

    private static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    /**
     * With a null id map, mapBindings finds all three views, with the root in slot 0, through
     * their binding tags alone.
     */
    private static final SparseIntArray _sViewsWithIds = null;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    public TabBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                3, _sIncludes, _sViewsWithIds));
    }
    private TabBinding(DataBindingComponent _bindingComponent, View _root, Object[] _others) {
        super(_bindingComponent, _root, 0
                , (Actionbar) _others[2]
                , (FragmentTab) _others[1]
        );
        this.actionbar.setTag(null);
        this.tabs.setTag(null);
        this.rootLayout = (CoordinatorLayout) _others[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which both masks in executeBindings include, so both
                // components rebind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPostModel(@Nullable TabBarConfig PostModel) {
        this.postModel = PostModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFeedModel(@Nullable TabPages FeedModel) {
        this.feedModel = FeedModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setUserModel(@Nullable FwViewModel UserModel) {
        // Only stores the model. No bit is set and executeBindings does not read it.
        this.userModel = UserModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabPages feedModel = this.feedModel;
        TabBarConfig postModel = this.postModel;

        // Example: setFeedModel sets 0x2, and 0x2 & 0xc is 0, so the action bar is left alone. 0x2
        // & 0xa is nonzero, so the tabs get the new pages.
        if ((dirtyFlags & 0xcL) != 0) {
            Actionbar.attachController(this.actionbar, postModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            FragmentTab.setPages(this.tabs, feedModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
