/*
 * Binds a sell-image screen made of an action bar, four included image slots inside a grid, and a
 * button. invalidateAll sets bit 0x40 and invalidates the four includes. executeBindings then
 * attaches listModel to the action bar and gives each slot a sample icon, an unselected state and
 * its own click listener. It also wires the button and finally runs each include's own pass.
 * Clicks come back through onItemClick, which turns the position into a "selectImage" call on
 * viewState. setViewState and setListModel each store their value, mark a bit and request a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

public class SellImageBinding extends ContentGridBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the grid, contains four includes of the same layout, placed in slots 4 to 7.
        // With ids in slots 8 and 9 and the root at slot 0, the array size is 10.
        sIncludes.setIncludes(1
                , new String[]{"include_sell_image", "include_sell_image", "include_sell_image", "include_sell_image"}
                , new int[]{4, 5, 6, 7}
                , new int[]{R.layout.include_sell_image, R.layout.include_sell_image, R.layout.include_sell_image, R.layout.include_sell_image}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.image_layout, 9);
    }

    // views
    private final Button mboundView2;
    private final CoordinatorLayout mRoot;
    private final GridLayout image_layout;
    /**
     * Each listener is bound to one position id; only the id differs between them.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;

    public SellImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SellImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (Actionbar) bindings[3]
                , (IncludeSellImageBinding) bindings[4]
                , (IncludeSellImageBinding) bindings[5]
                , (IncludeSellImageBinding) bindings[6]
                , (IncludeSellImageBinding) bindings[7]
                , (GridLayout) bindings[9]
                , (NestedScrollView) bindings[8]
        );
        stateView.setTag(null);
        // Registers each include as a child binding of this one.
        setContainedBinding(firstSection);
        setContainedBinding(secondSection);
        setContainedBinding(thirdSection);
        setContainedBinding(fourthSection);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        // The grid kept here is the view in slot 1, the parent of the four includes.
        this.image_layout = (GridLayout) bindings[1];
        this.image_layout.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // Ids 1 to 4 go to the slot listeners and id 5 goes to the button's listener, matching the
        // cases in onItemClick.
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setListModel(SpinnerConfig listModel) {
        this.listModel = listModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewState(FwViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 0x10 is in neither mask that executeBindings tests. viewState is read at click
            // time in onItemClick instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // positions 1 to 4 are the image slots, 5 is the button below them
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 5: {
                boolean viewStateNotNull = (viewState) != (null);
                if (viewStateNotNull) {

                    // The button call passes no index, unlike the slot cases.
                    viewState.invoke("selectImage");
                }
                break;
            }
            case 4: {
                boolean viewStateNotNull = (viewState) != (null);
                if (viewStateNotNull) {

                    viewState.invoke("selectImage", 3);
                }
                break;
            }
            case 3: {
                boolean viewStateNotNull = (viewState) != (null);
                if (viewStateNotNull) {

                    viewState.invoke("selectImage", 2);
                }
                break;
            }
            case 2: {
                boolean viewStateNotNull = (viewState) != (null);
                if (viewStateNotNull) {

                    viewState.invoke("selectImage", 1);
                }
                break;
            }
            case 1: {
                boolean viewStateNotNull = (viewState) != (null);
                if (viewStateNotNull) {

                    // For example, a click with position 1, from mCallback1 on firstSection, sends
                    // index 0. Each slot sends its position minus one.
                    viewState.invoke("selectImage", 0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinnerConfig listModel = this.listModel;

// Set Logic
        if ((dirtyFlags & 0x60L) != 0) {
            Actionbar.attachController(this.stateView, listModel);
        }
        // Icons, selected states and listeners change only on a full invalidation, so a listModel
        // update leaves the slots untouched.
        if ((dirtyFlags & 0x40L) != 0) {

            this.firstSection.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.sell_image_sample_0));
            this.firstSection.setSelected(false);
            this.firstSection.setClickListener(this.mCallback1);

            this.secondSection.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.sell_image_sample_1));
            this.secondSection.setSelected(false);
            this.secondSection.setClickListener(this.mCallback2);

            this.thirdSection.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.sell_image_sample_2));
            this.thirdSection.setSelected(false);
            this.thirdSection.setClickListener(this.mCallback3);

            this.fourthSection.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.sell_image_sample_3));
            this.fourthSection.setSelected(false);
            this.fourthSection.setClickListener(this.mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
        }
        // Runs on every pass, whatever the flags, so pending work inside an include is applied in
        // the same pass.
        executeBindingsOn(this.firstSection);
        executeBindingsOn(this.secondSection);
        executeBindingsOn(this.thirdSection);
        executeBindingsOn(this.fourthSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in order after the lock is released. Any pending include makes
        // the whole binding pending.
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (thirdSection.hasPendingBindings()) {
            return true;
        }
        if (fourthSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }

        // Invalidating the includes as well means a full invalidation redraws every slot, not only
        // this layout.
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        fourthSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
