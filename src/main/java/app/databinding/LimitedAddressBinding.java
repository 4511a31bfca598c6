/*
 * Concrete binding, built on ButtonBarBinding, for a layout with a back button, a close button and
 * an address text. The constructor maps four views, creates two PositionClickListener callbacks
 * numbered 1 and 2, and marks everything dirty so the first executeBindings attaches them to the
 * buttons. A click comes back through onItemClick, which turns the number into a command on
 * mViewModel as read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

public class LimitedAddressBinding extends ButtonBarBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_address is looked up by id, in slot 3. Slots 1 and 2 are found by their binding
     * tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_address, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    /**
     * Bit 0x4 means bind everything. Starting at -1L keeps hasPendingBindings true until
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LimitedAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LimitedAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Position 1 comes from the back button and passes the clicked view with "limitedAddress".
        // Position 2 comes from the close button and sends "backAct" with no view. With no view
        // model set, the click is dropped.
        switch(position) {
            case 1: {
                // handler
                final FwViewModel handler = mViewModel;
                final boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.invoke("limitedAddress", v);
                }
                break;
            }
            case 2: {
                // handler
                final FwViewModel handler1 = mViewModel;
                final boolean handlerJavaLangObjectNull1 = (handler1) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler1.invoke("backAct");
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
        // Example: after invalidateAll the local copy is 0x4, so both listeners are attached. A
        // later pass with no bits set skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.closeButton.setOnClickListener(mCallback7);
        }
    }

    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
