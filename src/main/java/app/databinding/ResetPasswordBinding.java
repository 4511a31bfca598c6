/*
 * Wires an action bar, a submit button and an email edit text, which ActionbarEditBinding holds.
 * invalidateAll marks the bindings dirty and requests a rebind; executeBindings then takes and
 * clears the flags and applies the spinner config, click listener and input callback. A button tap
 * reaches onItemClick through PositionClickListener and asks the navigator view model to run
 * resetPassword.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.InputEvent;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

public class ResetPasswordBinding extends ActionbarEditBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener resetClickListener;
    private long dirtyFlags = -1L;

    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Collects four views into the bindings array that the private constructor reads: index 0
        // is the root, 1 the edit text, 2 the button and 3 the action bar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Actionbar) bindings[3], (Button) bindings[2], (FloatEditText) bindings[1]);
        this.actionbar.setTag(null);
        this.submitButton.setTag(null);
        // The email field is tagged with email, while the other bound views have their tags
        // cleared.
        this.editText.setTag("email");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        // Button clicks are forwarded to onItemClick on this binding with position 1, which that
        // method ignores.
        this.resetClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v2) {
        FwViewModel vm = this.mNavigator;
        boolean navigatorJavaLangObjectNull = (vm != (null));
        if (navigatorJavaLangObjectNull) {
            vm.invoke("resetPassword");
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, so a rebind requested in the meantime is kept
        // for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResultCallback<InputEvent> actionbarEmailInput = this.mItems;
        SpinnerConfig actionbarSpinnerConfig = this.mPresenter;

        // After invalidateAll the flags are 8, and 0xc & 8, 8 & 8 and 0xa & 8 are all non-zero, so
        // a full pass runs all three steps.
        if ((0xcL & dirtyFlags) != 0) {
            Actionbar.attachController(this.actionbar, actionbarSpinnerConfig);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.resetClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            FloatEditText.setListener(this.editText, actionbarEmailInput);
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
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
