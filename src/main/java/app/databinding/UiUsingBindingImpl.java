/*
 * Concrete binding that maps the inflated layout into a root CoordinatorLayout, the Actionbar and
 * the GuideSlider, and applies only the TabBarConfig, to the action bar. setConfig and
 * invalidateAll record dirty bits under the object's lock and request a rebind. executeBindings
 * then takes and clears those bits in one step and calls Actionbar.attachController when the
 * config bit or the full-rebind bit is set. The view model is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Guide slider screen; only the action bar config is bound.
 */
public class UiUsingBindingImpl extends UiUsingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slider is mapped only by id, at slot 2.
        sViewsWithIds.put(R.id.guide_slider, 2);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public UiUsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the action bar, and 2 the slider, which is found through
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UiUsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[1]
                , (com.fw.ssoldot.comp.GuideSlider) bindings[2]
        );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.actionbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it pairs with the config bit 0x4 in the 0xc check.
            mDirtyFlags = 0x8L;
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
    public void setConfig(@Nullable TabBarConfig ActionBarConfig) {
        this.mConfig = ActionBarConfig;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners for property id 4 are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FwViewModel Handler) {
        // the handler is not bound to any view here, so no rebind is requested
        this.mViewModel = Handler;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and reset together under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field actionBarConfig
        TabBarConfig actionBarConfig = mConfig;

        // Runs when the config changes or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            Actionbar.attachController(this.actionbar, actionBarConfig);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so values can only arrive through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
