/*
 * Binds a login form made of two FloatEditText inputs and two clickable texts. setInputPaging()
 * and setInputFilter() store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings() attaches the paging callback to both inputs and, on a full rebind, installs
 * the click listeners. Each listener is a PositionClickListener that carries position 1 or 2 and
 * calls back into onItemClick(), which forwards a named action to the current inputFilter, if one
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.callback2.PositionClickListener.ClickCallback;
import app.data.InputEvent;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.FloatEditText;

public class LoginFormBinding extends FloatEditTextBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final TextView resetPasswordText;
    @NonNull
    private final TextView signUpText;
    // listeners
    private final View.OnClickListener resetPasswordListener;
    private final View.OnClickListener signUpListener;

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 binding slots; viewIds is null, so no slot is filled through a view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatEditText) bindings[1]
            , (FloatEditText) bindings[2]
            );
        // The two inputs get fixed tags here instead of having their tags cleared like the other
        // views.
        this.firstInput.setTag("email");
        this.secondInput.setTag("password");
        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.resetPasswordText = (TextView) bindings[3];
        this.resetPasswordText.setTag(null);
        this.signUpText = (TextView) bindings[4];
        this.signUpText.setTag(null);
        setRootTag(root);
        // listeners
        this.resetPasswordListener = new PositionClickListener(this, 1);
        this.signUpListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void setInputPaging(@Nullable ResultCallback<InputEvent> inputPaging) {
        this.inputPaging = inputPaging;
        synchronized(this) {
            // 0x2 and the full-rebind bit make up the 0x6 mask that attaches the callback to both
            // inputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setInputFilter(@Nullable FwViewModel inputFilter) {
        this.inputFilter = inputFilter;
        synchronized(this) {
            // inputFilter is not read in executeBindings(); clicks read the current field when they occur, so a
            // later change still applies.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View item) {
        // Any other position does nothing. inputFilter is read at click time, so a null filter
        // turns the click into a no-op.
        switch(position) {
            case 1: {
                FwViewModel inputFilter = this.inputFilter;
                if (inputFilter != null) {
                    inputFilter.invoke("resetPassword");
                }
                break;
            }
            case 2: {
                FwViewModel inputFilter = this.inputFilter;
                if (inputFilter != null) {
                    inputFilter.invoke("signUp");
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultCallback<InputEvent> inputPaging = this.inputPaging;

        // Both inputs receive the same callback object.
        if ((dirtyFlags & 0x6L) != 0) {
            FloatEditText.setListener(this.firstInput, inputPaging);
            FloatEditText.setListener(this.secondInput, inputPaging);
        }
        // The listeners never change after construction, so they are installed only on a full
        // rebind (0x4) and not after each setter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.resetPasswordText.setOnClickListener(resetPasswordListener);
            this.signUpText.setOnClickListener(signUpListener);
        }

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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and matches both write masks in executeBindings().
            mDirtyFlags = 0x4L;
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
