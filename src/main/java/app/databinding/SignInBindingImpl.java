/*
 * Binds the sign-in screen by finding its twelve id-mapped views and the root in one pass and
 * handing them to the superclass; no data is bound to any of them. The constructor maps the views,
 * clears the root's tag, stores this binding on the root and calls invalidateAll. From then on the
 * single dirty flag only tracks whether one empty pass is still due: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds the sign-in screen: 13 slots, all looked up by id, with no data expressions.
 */
public class SignInBindingImpl extends SignInBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block, before any constructor can read it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_sign_in, 2);
        sViewsWithIds.put(R.id.tv_sign_in_title, 3);
        sViewsWithIds.put(R.id.tv_sign_in_error, 4);
        sViewsWithIds.put(R.id.ll_email, 5);
        sViewsWithIds.put(R.id.et_sign_in_email, 6);
        sViewsWithIds.put(R.id.btn_email_delete, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.et_sign_in_password, 9);
        sViewsWithIds.put(R.id.btn_pw_delete, 10);
        sViewsWithIds.put(R.id.btn_sign_in, 11);
        sViewsWithIds.put(R.id.tv_find_password, 12);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1;

    public SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and 1 to 12 follow the id table; the constructor indices must match
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slot numbers appear out of order; each
        // must stay with its type.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[10]
                , (Button) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[6]
                , (EditText) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Uses the superclass root field filled from slot 0 during the super call.
        getRoot().setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is set from data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // set and a clear cannot interleave with this check.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; any non-zero value means a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
