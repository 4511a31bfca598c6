/*
 * Binds the change-password form: three text inputs, a submit button and a surrounding layout.
 * Clicks on the button and on the layout go through PositionClickListener to onItemClick, which
 * invokes updatePassword or hideKeyboard on the user view model when one is set. executeBindings
 * reads its dirty bits once and, mask by mask, attaches the action bar controller, sets the click
 * listeners on a full pass, and gives all three inputs one listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PasswordBinding extends UiUpdatePasswordBinding implements app.callback2.PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings has no id-only views to place; the constructor reads all 7
     * slots as bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null ;
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
        private final android.widget.LinearLayout submitLayout;
    // listeners
    private final android.view.View.OnClickListener clickListenerSubmit;
    private final android.view.View.OnClickListener clickListenerHide;

    public PasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fw.ssoldot.comp.Actionbar) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.fw.ssoldot.comp.FloatEditText) bindings[2]
            , (com.fw.ssoldot.comp.FloatEditText) bindings[4]
            , (com.fw.ssoldot.comp.FloatEditText) bindings[3]
            );
        this.actionbar.setTag(null);
        this.submitButton.setTag(null);
        // Each input is left with a fixed string tag instead of null; the input from slot 4 gets
        // passwordConfirm and the one from slot 3 gets passwordNew.
        this.titleInput.setTag("password");
        this.descriptionInput.setTag("passwordConfirm");
        this.priceInput.setTag("passwordNew");
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[1];
        this.submitLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerSubmit = new app.callback2.PositionClickListener(this,  2);
        clickListenerHide = new app.callback2.PositionClickListener(this,  1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // 0x8 is the full-pass bit and is part of every mask in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The user model is copied into a local once, so the null check and the call use the same
        // reference; a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                com.fw.fw_module.FwViewModel user = this.user;
                if (user != null) {
                    user.invoke("hideKeyboard");
                }
                break;
            }
            case 2: {
                com.fw.fw_module.FwViewModel user = this.user;
                if (user != null) {
                    user.invoke("updatePassword");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes made during the pass set their
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field app.analytics.ResultCallback<app.data.InputEvent> list
        app.analytics.ResultCallback<app.data.InputEvent> list = this.list;
        // field app.model.TabBarConfig item
        app.model.TabBarConfig item = this.item;

        // Mask 0xc runs on bit 0x4 or on a full pass; for example, dirtyFlags 0x2 skips this block
        // because 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionbar, item);
        }
        // The listeners are fixed at construction, so they are set only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.clickListenerSubmit);
            this.submitLayout.setOnClickListener(this.clickListenerHide);
        }
        // Mask 0xa runs on bit 0x2 or on a full pass and gives all three inputs the same listener.
        if ((dirtyFlags & 0xaL) != 0) {
            com.fw.ssoldot.comp.FloatEditText.setListener(this.titleInput, list);
            com.fw.ssoldot.comp.FloatEditText.setListener(this.descriptionInput, list);
            com.fw.ssoldot.comp.FloatEditText.setListener(this.priceInput, list);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
