/*
 * Binds a layout holding an action bar, an image grid and a TextView to three variables: a
 * SpinnerConfig item, a ListEvent callback and an int position. Each setter stores its value, sets
 * one dirty bit under the instance lock and requests a rebind. executeBindings() later takes and
 * clears the bits and pushes only the changed values into the static Actionbar and GridImage
 * binders. The constructor ends with invalidateAll(), which sets an initial-pass bit so the first
 * pass applies all three values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.GridImage;

public class ActionbarGridBinding extends SelectImagesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tv_next view id to slot 3, so mapBindings() stores that view there and the
     * constructor can hand it to the superclass as the TextView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_next, 3);
    }

    // views
    private final CoordinatorLayout coordinator;
    /**
     * Bits: 0x2 item list, 0x4 item, 0x8 position, 0x10 initial pass. The all-ones start value is
     * replaced with 0x10 by invalidateAll() in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActionbarGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four view slots are mapped: 0 the coordinator root, 1 the image grid, 2 the action bar,
        // 3 the tv_next view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionbarGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Actionbar) bindings[2]
                , (GridImage) bindings[1]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the markers the data binding runtime used to locate these
        // views during mapBindings().
        this.actionbar.setTag(null);
        this.imageGrid.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(SpinnerConfig Item) {
        // Sets only bit 0x4, so the next pass reruns attachController() and leaves the grid
        // bindings alone.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Unlike the other setters this sets no dirty bit, so a new view state never triggers executeBindings().
     */
    @Override
    public void setViewState(FwViewModel ViewState) {
        // stored only; no rebind is requested
        viewState = ViewState;
    }

    @Override
    protected void executeBindings() {
        // Initialize variables
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a setter that runs after this point
            // sets its bit afresh and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultCallback<ListEvent> itemList = this.itemList;
        SpinnerConfig item = this.item;
        int position = this.position;

        // Dispatch bindings
        if ((dirtyFlags & 0x14L) != 0) {
            // APPLY
            Actionbar.attachController(actionbar, item);
        }
        // Example: after setPosition(5) alone the flags are 0x8; 0x8 & 0x18 is non-zero while 0x8
        // & 0x14 and 0x8 & 0x12 are zero, so only setMaxSelect() runs, with 5.
        if ((dirtyFlags & 0x18L) != 0) {
            // APPLY
            GridImage.setMaxSelect(imageGrid, position);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // APPLY
            GridImage.bindListener(imageGrid, itemList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-pass bit is set; it appears in every mask in executeBindings(), so all three
            // bindings run once.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; callers have to use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and nothing arrives here.
        return false;
    }
}
