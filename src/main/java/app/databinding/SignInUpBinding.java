/*
 * Binds a sign-up button and a sign-in text to the model. Each view gets a click listener carrying
 * its own id, and the shared onItemClick routes that id to a named model action. setModel stores
 * the model and requests a rebind, while the listeners are attached only on a full rebind, because
 * they read the model at click time rather than at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;

import com.fw.fw_module.FwViewModel;

public class SignInUpBinding extends ModelBinding implements PositionClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        // With no id map, the three views are located by tag: slot 0 is the root, slot 1 the
        // button and slot 2 the text.
        sViewIds = null;
    }
    private final android.widget.LinearLayout mRoot;
    private final android.widget.Button mSignUpButton;
    private final android.widget.TextView mSignInText;
    private final android.view.View.OnClickListener mSignUpListener;
    private final android.view.View.OnClickListener mSignInListener;
    private long mDirtyFlags = -1L;

    public SignInUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private SignInUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        mRoot = (android.widget.LinearLayout) bindings[0];
        mRoot.setTag(null);
        this.mSignUpButton = (android.widget.Button) bindings[1];
        this.mSignUpButton.setTag(null);
        this.mSignInText = (android.widget.TextView) bindings[2];
        this.mSignInText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here must match the cases in onItemClick; an id with no case falls
        // to the default branch and is ignored.
        mSignUpListener = new PositionClickListener(this, 1);
        mSignInListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * For example, tapping the sign-up button calls this with 1, and the current model receives
     * invoke("signUp"). With no model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int onPositionClick, android.view.View view) {
        switch(onPositionClick) {
        case 1: {
            boolean modelNotNull = false;
            FwViewModel mModel = this.mModel;
            // Reads the field once into a local, so the null check and the call use the same
            // model.
            modelNotNull = (mModel) != (null);
            if (modelNotNull) {
                mModel.invoke("signUp");
            }
            break;
        }
        case 2: {
            boolean modelNotNull = false;
            FwViewModel mModel = this.mModel;
            modelNotNull = (mModel) != (null);
            if (modelNotNull) {
                mModel.invoke("signIn");
            }
            break;
        }
        default: {
        }
        }
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit 0x2 attaches the listeners. setModel sets 0x1, which needs no
        // re-attach because the listeners look up mModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mSignUpButton.setOnClickListener(mSignUpListener);
            this.mSignInText.setOnClickListener(mSignInListener);
        }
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
