/*
 * Binds the followed-brand list screen. The typed setters store a callback, config, loading flag
 * or view model, raise a dirty bit, notify observers and request a rebind. executeBindings later
 * pushes the stored values into the action bar, control bar and both lists, and toggles the
 * loading and content containers. All dirty-bit state lives in mDirtyFlags and is guarded by
 * synchronized(this). The constructor must finish mapping and tagging views before invalidateAll,
 * because the first pass reads every view field. Clicks on the button in slot 6 come back through
 * onItemClick, which forwards a fixed action name to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.callback2.PositionClickListener;
import app.model.FloatingButtonConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;
import com.fw.ssoldot.comp.ListFollowBrand;

/**
 * Binds the followed-brand list layout; each setter raises one dirty bit, and executeBindings
 * pushes only the views that depend on raised bits.
 */
public class FollowBrandListBindingImpl extends FollowBrandListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view holding moved_layout has no binding expression, so it is mapped by id to slot 8
        // of the bindings array.
        sViewsWithIds.put(R.id.moved_layout, 8);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Holds the views from slots 0, 1, 5 and 6, which have binding expressions but no superclass
     * field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so any check before the first invalidateAll sees pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * The private constructor below does the field setup, so this one only builds the slot array.
     */
    public FollowBrandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 9 bound views, slots 0 to 8; every index cast below must stay under
        // that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FollowBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. The slot order 7,
        // 4, 2, 3, 8 follows the superclass parameters.
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[7]
                , (com.fw.ssoldot.comp.ControlBar) bindings[4]
                , (com.fw.ssoldot.comp.ListBoard) bindings[2]
                , (com.fw.ssoldot.comp.ListFollowBrand) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
        );
        // mapBindings found these views through their tags, so those tags are reset once the views
        // are held in fields.
        this.actionbar.setTag(null);
        // These two views keep non-null tags, unlike the others that are cleared.
        this.controlBar.setTag("fixed");
        this.listBoard.setTag("list");
        this.listFollowBrand.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the inflated root as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Must come last, because it schedules the first executeBindings, which touches every view
        // field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the bit for a full rebind; each check in executeBindings includes it, so
            // every view is set on the first pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit counts as pending. The field is cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHeaderConfig(@Nullable FloatingButtonConfig ActionBarModel) {
        this.mConfig = ActionBarModel;
        synchronized (this) {
            // Bit 0x8 pairs with 0x40 in the 0x48 check that sets up the action bar.
            mDirtyFlags |= 0x8L;
        }
        // The id passed here is the generated property id that observers receive, not the dirty
        // bit 0x8.
        notifyPropertyChanged(4);
        // requestRebind defers the view update, so several setters called in a row are applied in
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setBoardListener(@Nullable ResultCallback<ListEvent> Items) {
        this.mListCallback = Items;
        synchronized (this) {
            // Bit 0x20 marks the main list; it is tested as 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is stored before its bit is raised, so a pass that sees the bit also sees the
        // new value.
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 0x1 marks loading; it is tested as 0x41 and drives both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FwViewModel Handler) {
        this.mViewModel = Handler;
        synchronized (this) {
            // Bit 0x2 appears in no check, because the handler is read only at click time in
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setBrandListener(@Nullable ResultCallback<ListEvent> SubItems) {
        this.mEventCallback = SubItems;
        synchronized (this) {
            // Bit 0x10 pairs with 0x40 in the 0x50 check that binds listFollowBrand.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setCategoryListener(@Nullable ResultCallback<java.lang.Integer> SelectedIndex) {
        this.mCountCallback = SelectedIndex;
        synchronized (this) {
            // Bit 0x4 pairs with 0x40 in the 0x44 check that sets the control bar's select
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // handler
        final FwViewModel handler = mViewModel;
        // The view model is read at click time, so a model set after binding is used without a
        // rebind. With no model, the click does nothing.
        final boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Sends the same action name whatever position arrives; this binding creates only one
            // listener, with id 1.
            handler.invoke("signIn");
        }
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy, so the branch bits set below never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during the rebind raises
        // its bit again and gets a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loading
        boolean loading = mLoading;
        // field selectedIndex
        ResultCallback<java.lang.Integer> selectedIndex = mCountCallback;
        // field actionBarModel
        FloatingButtonConfig actionBarModel = mConfig;
        // field subItems
        ResultCallback<ListEvent> subItems = mEventCallback;
        // field items
        ResultCallback<ListEvent> items = mListCallback;

        // Both default to 0, which is View.VISIBLE. They are written to views only under the same
        // 0x41 mask that assigns them, so the defaults never reach a view.
        int loadingVisibility = 0;
        int contentVisibility = 0;

        // Bits 0x80 to 0x400 record the chosen branch and are never tested later.
        if ((dirtyFlags & 0x41L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // loading ? View.VISIBLE : View.INVISIBLE
            loadingVisibility = ((loading)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            if ((dirtyFlags & 0x41L) != 0) {
                if (!loading) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // (!loading) ? View.VISIBLE : View.GONE
            contentVisibility = ((!loading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Each mask pairs one setter bit with the full-rebind bit 0x40, so a view is touched only
        // when its own value or everything changed.
        if ((dirtyFlags & 0x48L) != 0) {
            // Passes whatever mConfig holds at this moment, null included.
            Actionbar.attachController(this.actionbar, actionBarModel);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ControlBar.setOnSelectListener(this.controlBar, selectedIndex);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // items goes to listBoard and subItems to listFollowBrand; each has its own bit, so
            // either list can be rebound alone.
            ListBoard.bindListener(this.listBoard, items);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ListFollowBrand.bindListener(this.listFollowBrand, subItems);
        }
        // Example: setLoading(true) raises 0x1. Since 0x1 & 0x41 is nonzero, loadingVisibility is
        // VISIBLE and contentVisibility is GONE. Since 0x1 & 0x48 is zero, the action bar is left
        // alone.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView5.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so values can be supplied only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
