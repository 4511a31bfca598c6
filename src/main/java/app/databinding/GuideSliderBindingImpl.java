/*
 * Binds a layout of a GuideSlider and two buttons on a coordinator to a loading flag, a ListEvent
 * callback and a view state. Setters set dirty bits and request a rebind; executeBindings() takes
 * and clears the bits, picks a background color resource from loading and applies only the changed
 * bindings. Two PositionClickListener instances send clicks to onItemClick(), which invokes "skip"
 * or "complete" on the current view state. The constructor ends with invalidateAll(), so the first
 * pass wires the buttons, the slider listener and the background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.GuideSlider;

public class GuideSliderBindingImpl extends GuideSliderBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 view state, 0x2 item list, 0x4 loading, 0x8 initial pass; 0x10 and 0x20 record the
     * loading branch. invalidateAll() in the constructor replaces the all-ones start value with
     * 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinator;
    // listeners
    private final View.OnClickListener onSkipClick;
    private final View.OnClickListener onCompleteClick;

    public GuideSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the coordinator root, 1 the slider, 2 and 3 the two buttons passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GuideSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (GuideSlider) bindings[1]
        );
        this.confirmButton.setTag(null);
        this.completeButton.setTag(null);
        this.guideSlider.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        // listeners
        onSkipClick = new PositionClickListener(this, 1);
        onCompleteClick = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        // Setter writes from any thread, executeBindings() reads and clears the flags, so both sides lock on
        // this.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setItemList(ResultCallback<ListEvent> ItemList) {
        this.itemList = ItemList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setViewState(FwViewModel ViewState) {
        // No apply mask includes 0x1; a new view state still takes effect because onItemClick()
        // reads viewState at click time.
        viewState = ViewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int position, View view) {
        // A null viewState makes the click do nothing; positions other than 1 and 2 are ignored.
        switch (position) {
            case 1: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("skip");
                }
                break;
            }
            case 2: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("complete");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Initialize variables
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultCallback<ListEvent> itemList = this.itemList;
        final boolean loading = this.loading;
        int loadingCoordinator_backgroundColor = 0;
        // Example: setLoading(true) sets 0x4; 0x4 & 0xc is non-zero, so onboarding_overlay is
        // chosen and resolved against the coordinator's context, while false picks
        // default_overlay.
        if ((dirtyFlags & 0xcL) != 0) {
            // COMPUTE
            if ((dirtyFlags & 0xcL) != 0) {
                if (loading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            int coordinator_backgroundRes;
            if (loading) {
                coordinator_backgroundRes = com.fw.ssoldot.R.color.onboarding_overlay;
            } else {
                coordinator_backgroundRes = com.fw.ssoldot.R.color.default_overlay;
            }
            // resolve the color resource into a color value
            loadingCoordinator_backgroundColor = ViewDataBinding.getColorFromResource(this.coordinator, coordinator_backgroundRes);
        }

        // Dispatch bindings
        if ((dirtyFlags & 0x8L) != 0) {
            // APPLY
            confirmButton.setOnClickListener(this.onSkipClick);
            completeButton.setOnClickListener(this.onCompleteClick);
        }
        // 0xa combines the item list bit with the initial pass, so the slider listener is set on
        // the first pass and after every setItemList().
        if ((dirtyFlags & 0xaL) != 0) {
            // APPLY
            GuideSlider.setListener(guideSlider, itemList);
        }
        // Replaces the coordinator background with a ColorDrawable of the resolved color; only a
        // loading change or the initial pass reaches this.
        if ((dirtyFlags & 0xcL) != 0) {
            // APPLY
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coordinator, androidx.databinding.adapters.Converters.convertColorToDrawable(loadingCoordinator_backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-pass bit; it lies in all three apply masks, so every binding runs
            // once.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing arrives here.
        return false;
    }
}
