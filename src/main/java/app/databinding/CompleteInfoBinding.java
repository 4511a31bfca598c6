/*
 * Concrete binding that wires an action bar, a button and a FloatEditText inside a
 * CoordinatorLayout root. Setters for item, list and viewModel store into inherited fields, set a
 * dirty bit and request a rebind. executeBindings then applies only the steps whose bits are set.
 * The button click goes through a PositionClickListener back to onItemClick, which asks the
 * current view model to invoke "complete".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.InputEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

public class CompleteInfoBinding extends SingleEditBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mOnCompleteClick;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 of the six-slot bindings array are filled by id; slots 0 to 3 are read in
        // the constructor for the root, edit text, button and action bar.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scrollView, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_content, 5);
    }

    public CompleteInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CompleteInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Actionbar) bindings[3], (Button) bindings[2], (FloatEditText) bindings[1], (NestedScrollView) bindings[4], (TextView) bindings[5]);
        actionBar.setTag(null);
        button.setTag(null);
        editText.setTag(null);
        mRootLayout = (CoordinatorLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Created once so every full rebind attaches the same listener; source id 1 comes back to
        // onItemClick, which ignores it.
        mOnCompleteClick = new PositionClickListener(this, 1);
        // Sets the dirty bits to 8, which lies in masks 12, 8 and 9, so the first pass runs all
        // three steps.
        invalidateAll();
    }

    @Override
    public void setItem(TabBarConfig model) {
        item = model;
        synchronized (this) {
            // Bit 4 lies only in mask 12, so a new item reattaches the action bar controller and
            // nothing else.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setList(ResultCallback<InputEvent> validation) {
        list = validation;
        synchronized (this) {
            // Bit 1 lies only in mask 9, so a new list reapplies just the edit text listener.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FwViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once into a local so the null check and the call use the same reference.
        FwViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.invoke("complete");
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultCallback<InputEvent> valValidation = list;
        TabBarConfig valModel = item;
        long dirtyFlags2 = dirtyFlags & 9L;
        // Example: after setItem alone the flags are 4, so 4 & 12 runs attachController while 4 &
        // 8 and 4 & 9 are zero and skip the button and edit text.
        if ((dirtyFlags & 12L) != 0L) {
            Actionbar.attachController(actionBar, valModel);
        }
        if ((dirtyFlags & 8L) != 0L) {
            button.setOnClickListener(mOnCompleteClick);
        }
        if (dirtyFlags2 != 0L) {
            FloatEditText.setListener(editText, valValidation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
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
