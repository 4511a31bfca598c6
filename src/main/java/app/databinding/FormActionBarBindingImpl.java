/*
 * Binds the sign-in form: two text inputs, a confirm button, a clickable fail text and the action
 * bar. setModel, setItems and setSession store a value, raise a dirty bit and request a rebind.
 * executeBindings reattaches the action bar controller or the shared input callback when their
 * bits are set, and wires both click listeners only on a full rebind. Clicks return through
 * onItemClick, which maps listener ids 1 and 2 to fixed action names. It sends them to the session
 * held at click time, so replacing the session needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

/**
 * Implements the click callback so that each PositionClickListener created in the constructor
 * reports back here with its id.
 */
public class FormActionBarBindingImpl extends FormActionBarBinding implements app.callback2.PositionClickListener.ClickCallback  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fail text is id-mapped; its slot 6 is passed to the superclass, while slot 3
        // holds a separate tagged TextView.
        sViewsWithIds.put(R.id.failSignIn, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Holds the TextView from slot 3, which later gets resetPasswordListener. The id-mapped view
     * in slot 6 goes to the superclass instead.
     */
    @NonNull
    private final android.widget.TextView failSignInText;
    // listeners
    private final android.view.View.OnClickListener signInListener;
    /**
     * signInListener has id 2 and resetPasswordListener has id 1. onItemClick switches on these
     * numbers, so they must stay in step.
     */
    private final android.view.View.OnClickListener resetPasswordListener;

    public FormActionBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, tagged views 1 to 5, and the id-only view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers, including mDirtyFlags declared near the end of the class, run right
     * after super returns. That is why invalidateAll below still overwrites the all-ones starting
     * value.
     */
    private FormActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The slot order 5, 4, 1, 2, 6 follows the
        // superclass parameters.
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[5]
                , (android.widget.Button) bindings[4]
                , (com.fw.ssoldot.comp.FloatEditText) bindings[1]
                , (com.fw.ssoldot.comp.FloatEditText) bindings[2]
                , (android.widget.TextView) bindings[6]
                );
        this.actionbar.setTag(null);
        this.confirmButton.setTag(null);
        // The string tags on the two inputs are "email" and "password".
        this.firstInput.setTag("email");
        this.secondInput.setTag("password");
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.failSignInText = (android.widget.TextView) bindings[3];
        this.failSignInText.setTag(null);
        // Marks the inflated root as owned by this binding.
        setRootTag(root);
        // listeners
        this.signInListener = new app.callback2.PositionClickListener(this, 2);
        this.resetPasswordListener = new app.callback2.PositionClickListener(this, 1);
        // Called last, so the first pass finds every field already set, including the listeners it
        // attaches.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable SpinnerConfig model) {
        this.model = model;
        synchronized(this) {
            // Each setter sets only its own bit: session 0x1, items 0x2, model 0x4; 0x8 means
            // rebind everything.
            mDirtyFlags |= 0x4L;
        }
        // The numbers passed to notifyPropertyChanged are the generated ids for each bindable
        // property.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ResultCallback<InputEvent> items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSession(@Nullable FwViewModel session) {
        this.session = session;
        synchronized(this) {
            // Bit 0x1 is raised, but no mask in executeBindings tests it, because the session is
            // read only in onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, so setter bits set earlier are folded into the full
            // rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending. mDirtyFlags starts with all bits set, so a new binding
        // is pending until its first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setter racing with binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        // Example: setItems then setModel before a pass gives 0x6. 0x6 & 0xc and 0x6 & 0xa are
        // nonzero but 0x6 & 0x8 is zero, so the controller and input callbacks are rebound while
        // the listeners stay as they were.
        app.analytics.ResultCallback<app.data.InputEvent> items = this.items;
        SpinnerConfig model = this.model;
        // 0xc is the model bit (0x4) or a full invalidate (0x8); the actionbar controller is
        // reattached when the model changes.
        if ((dirtyFlags & 0xcL) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionbar, model);
        }
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(this.signInListener);
            // Both listeners are final and created once, so reattaching them only on a full rebind
            // loses nothing.
            this.failSignInText.setOnClickListener(this.resetPasswordListener);
        }
        // 0xa is the items bit (0x2) or a full invalidate; both inputs share the same callback.
        if ((dirtyFlags & 0xaL) != 0) {
            com.fw.ssoldot.comp.FloatEditText.setListener(this.firstInput, items);
            com.fw.ssoldot.comp.FloatEditText.setListener(this.secondInput, items);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Unknown positions fall through and do nothing; a null session also does nothing.
        switch (position) {
            case 1: {
                // The session is read at click time, so it does not need to be set before binding.
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("resetPassword");
                }
                break;
            }
            case 2: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("signIn");
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
