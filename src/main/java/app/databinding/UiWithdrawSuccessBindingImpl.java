/*
 * Concrete binding that takes a root CoordinatorLayout, one Button and the Actionbar from the
 * inflated layout. It passes the spinner config to the action bar and turns a button click into a
 * "goToNews" call on the model. setModel and invalidateAll OR bits into mDirtyFlags under the
 * object's lock and request a rebind; executeBindings takes and clears them and acts on each bit.
 * The model is read at click time, not during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Adds a "go to news" button to the actionbar screen; only one listener exists, so the click id is
 * not checked.
 */
public class UiWithdrawSuccessBindingImpl extends UiWithdrawSuccessBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        // No id map; all three slots are located by their tags.
        sViewIds = null;
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    private final android.widget.Button mGoToNewsButton;
    private final android.view.View.OnClickListener mGoToNewsListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public UiWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by tag: 0 is the root, 1 the button and 2 the action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private UiWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fw.ssoldot.comp.Actionbar) bindings[2]
            );
        actionbar.setTag(null);
        mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mRoot.setTag(null);
        // The button is kept only in this class, because the superclass constructor takes just the
        // action bar.
        this.mGoToNewsButton = (android.widget.Button) bindings[1];
        this.mGoToNewsButton.setTag(null);
        setRootTag(root);
        // The listener is built with this object as its callback and position 1, and onItemClick
        // ignores the position.
        mGoToNewsListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; model uses 0x1 and spinnerConfig's adapter is
                // keyed on 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(FwViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 177 are notified before the rebind is scheduled.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int onPositionClick, android.view.View view) {
        // The position argument is ignored, because only one listener is routed here.
        boolean modelNotNull = false;
        // Copying the field into a local makes the null check and the invoke use the same
        // reference, even if setModel runs in between.
        FwViewModel mModel = this.mModel;
        modelNotNull = (mModel) != (null);
        // Does nothing until a model is set.
        if (modelNotNull) {
            mModel.invoke("goToNews");
        }
    }

    @Override
    protected void executeBindings(){
        // The bits are read and cleared together under the lock, so bits set during this pass wait
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinnerConfig mSpinnerConfig = this.mSpinnerConfig;

        // 0x6 is the spinnerConfig bit (0x2) or a full invalidate (0x4); setting the model alone
        // does not reapply the config.
        if ((dirtyFlags & 0x6L) != 0) {
            Actionbar.attachController(this.actionbar, mSpinnerConfig);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is set only on a full invalidate.
            this.mGoToNewsButton.setOnClickListener(mGoToNewsListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the model can only be set through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
