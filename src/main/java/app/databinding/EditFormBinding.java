/*
 * Binds a form layout with an action bar, two FloatEditText inputs, two buttons and a text label
 * to an ItemList controller, two InputEvent callbacks, a loading flag and a view state. Setters
 * set a dirty bit under the instance lock and request a rebind. executeBindings() snapshots and
 * clears the bits, derives one visibility value from loading, then applies only the affected
 * bindings. Four PositionClickListener instances route clicks back into onItemClick() with a fixed
 * position, which calls a named action on the current viewState when one is set. The constructor
 * ends with invalidateAll(), so the first pass attaches the listeners and applies every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.InputEvent;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;
import com.fw.ssoldot.comp.controller.ItemList;

public class EditFormBinding extends FloatEditFormBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout coordinator;
    /**
     * Views that only this class references; the remaining views are handed to the superclass
     * constructor.
     */
    private final LinearLayout firstPanel;
    private final LinearLayout secondPanel;
    private final TextView hintLabel;
    // listeners
    private final View.OnClickListener onFirstClick;
    private final View.OnClickListener onSecondClick;
    private final View.OnClickListener onThirdClick;
    private final View.OnClickListener onFourthClick;
    /**
     * Bits: 0x1 option list, 0x2 view state, 0x4 loading, 0x8 controller, 0x10 extra option list,
     * 0x20 initial pass; 0x40 and 0x80 are set during executeBindings() to record which loading
     * branch was taken.
     */
    private long dirtyFlags = -1L;

    public EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten view slots; this class keeps slot 0 (coordinator), 1 (first panel), 5 (second panel)
        // and 6 (hint label) and passes 2, 3, 4, 7, 8 and 9 to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Actionbar) bindings[9]
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (FloatEditText) bindings[3]
                , (FloatEditText) bindings[2]
                , (TextView) bindings[4]
        );
        this.actionbar.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.priceInput.setTag(null);
        this.nameInput.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.firstPanel = (LinearLayout) bindings[1];
        this.firstPanel.setTag(null);
        this.secondPanel = (LinearLayout) bindings[5];
        this.secondPanel.setTag(null);
        this.hintLabel = (TextView) bindings[6];
        this.hintLabel.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        onFirstClick = new PositionClickListener(this, 2);
        onSecondClick = new PositionClickListener(this, 1);
        onThirdClick = new PositionClickListener(this, 3);
        onFourthClick = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void setController(ItemList Controller) {
        // Sets bit 0x8, which lies only in the 0x28 mask, so just the action bar's controller is
        // reattached.
        this.controller = Controller;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setOptionList(ResultCallback<InputEvent> OptionList) {
        this.optionList = OptionList;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // Sets bit 0x4, which drives the shared visibility of nameInput, the second panel and
        // errorText.
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setExtraOptionList(ResultCallback<InputEvent> ExtraOptionList) {
        this.extraOptionList = ExtraOptionList;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setViewState(FwViewModel ViewState) {
        viewState = ViewState;
        // No mask in executeBindings() includes 0x2; viewState is read only at click time.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int position, View view) {
        // Cases 2 and 3 both invoke "send"; a position outside 1 to 4, or a null viewState, leaves
        // the click with no effect.
        switch (position) {
            case 1: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("hideKeyboard");
                }
                break;
            }
            case 2: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("send");
                }
                break;
            }
            case 3: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("send");
                }
                break;
            }
            case 4: {
                boolean viewState_ = viewState != null;
                if (viewState_) {
                    viewState.invoke("certify");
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
        ResultCallback<InputEvent> optionList = this.optionList;
        final boolean loading = this.loading;
        ItemList controller = this.controller;
        ResultCallback<InputEvent> extraOptionList = this.extraOptionList;
        int loadingTertiaryPanel_visibility = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // COMPUTE
            if ((dirtyFlags & 0x24L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            int tertiaryPanel_visibility;
            // 0 is View.VISIBLE and 8 is View.GONE: loading true shows the three views, loading
            // false removes them from the layout.
            if (loading) {
                tertiaryPanel_visibility = 0;
                loadingTertiaryPanel_visibility = tertiaryPanel_visibility;
            } else {
                tertiaryPanel_visibility = 8;
                loadingTertiaryPanel_visibility = tertiaryPanel_visibility;
            }
        }

        // Dispatch bindings
        if ((dirtyFlags & 0x28L) != 0) {
            // APPLY
            Actionbar.attachController(actionbar, controller);
        }
        // Listeners are attached only on the initial pass; they call back into this binding and
        // read viewState when clicked, so they need no refresh when variables change.
        if ((dirtyFlags & 0x20L) != 0) {
            // APPLY
            cancelButton.setOnClickListener(this.onFourthClick);
            confirmButton.setOnClickListener(this.onThirdClick);
            this.firstPanel.setOnClickListener(this.onSecondClick);
            this.hintLabel.setOnClickListener(this.onFirstClick);
        }
        // Example: setExtraOptionList() sets 0x10; 0x10 & 0x30 is non-zero so priceInput gets the
        // new callback, while 0x10 & 0x21 is zero so nameInput keeps its current one.
        if ((dirtyFlags & 0x30L) != 0) {
            // APPLY
            FloatEditText.setListener(priceInput, extraOptionList);
        }
        // Uses the value computed above; when this mask is clear the computation is skipped too,
        // so the views keep their last visibility.
        if ((dirtyFlags & 0x24L) != 0) {
            // APPLY
            nameInput.setVisibility(loadingTertiaryPanel_visibility);
            this.secondPanel.setVisibility(loadingTertiaryPanel_visibility);
            errorText.setVisibility(loadingTertiaryPanel_visibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // APPLY
            FloatEditText.setListener(nameInput, optionList);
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
            // Initial pass only; every mask in executeBindings() includes 0x20, so everything binds once.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; only the typed setters change state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field to report.
        return false;
    }
}
