/*
 * Wires the sign-up form's nineteen views to the fields of ListSignUpBinding by resource id, with
 * the root at slot 0. The public constructor builds the slot array with mapBindings, and the
 * private one casts each slot to its field type, tags the root and calls invalidateAll. With no
 * variables, the dirty flag only tracks whether a binding pass is still owed. executeBindings
 * clears it, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the sign-up form views by id only; there are no variables, so binding work is just
 * clearing the dirty flags.
 */
public class ListSignUpBindingImpl extends ListSignUpBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        // Each id maps to a slot in the array from mapBindings; the casts in the constructor read
        // these same slots, so changing a number here means changing the matching cast.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.fw.ssoldot.R.id.iv_sign_up, 1);
        sViewIds.put(com.fw.ssoldot.R.id.tv_page, 2);
        sViewIds.put(com.fw.ssoldot.R.id.ll_email, 3);
        sViewIds.put(com.fw.ssoldot.R.id.et_email, 4);
        sViewIds.put(com.fw.ssoldot.R.id.btn_email_delete, 5);
        sViewIds.put(com.fw.ssoldot.R.id.tv_email_error_msg, 6);
        sViewIds.put(com.fw.ssoldot.R.id.ll_name, 7);
        sViewIds.put(com.fw.ssoldot.R.id.et_name, 8);
        sViewIds.put(com.fw.ssoldot.R.id.btn_name_delete, 9);
        sViewIds.put(com.fw.ssoldot.R.id.tv_name_error_msg, 10);
        sViewIds.put(com.fw.ssoldot.R.id.ll_password, 11);
        sViewIds.put(com.fw.ssoldot.R.id.et_password, 12);
        sViewIds.put(com.fw.ssoldot.R.id.btn_password_delete, 13);
        sViewIds.put(com.fw.ssoldot.R.id.tv_password_error_msg, 14);
        sViewIds.put(com.fw.ssoldot.R.id.ll_pw_confirm, 15);
        sViewIds.put(com.fw.ssoldot.R.id.et_password_confirm, 16);
        sViewIds.put(com.fw.ssoldot.R.id.btn_pw_confirm_delete, 17);
        sViewIds.put(com.fw.ssoldot.R.id.tv_password_check_error_msg, 18);
        sViewIds.put(com.fw.ssoldot.R.id.line, 19);
    }
    /**
     * Starting at -1 marks every bit dirty, so hasPendingBindings is true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when the layout is inflated; the array built here goes straight to the
     * private constructor.
     */
    public ListSignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: slot 0 is the root and slots 1 to 19 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewIds));
    }
    private ListSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields, which is why
        // onFieldChange never has work. Each cast must sit where the superclass constructor
        // expects it, so slot numbers jump around: 5, 9, 13 and 17 are the delete buttons, then
        // the root at 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // The root's tag is cleared after mapping so that setRootTag can claim it for this
        // binding.
        container.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first pass is scheduled only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags against the binding pass running on another thread.
        synchronized(this) {
                // With no variables, 0x1 is the only flag and it means "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass; that pass ends in executeBindings, which
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings take, so it never sees
        // a half-written value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        // Nothing is bound to views, so this only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false: the layout declares no variables, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, since with zero observed fields there is nothing whose change could trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
