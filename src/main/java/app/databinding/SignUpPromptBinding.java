/*
 * Binds a sign-up prompt layout that has no binding expressions. The constructor maps seven views,
 * passes six of them to the superclass and keeps the root ConstraintLayout. executeBindings()
 * writes nothing and only clears the dirty flags, so invalidateAll() and hasPendingBindings() just
 * track whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fw.ssoldot.R;

public class SignUpPromptBinding extends UiNewSignUpPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 6 are filled through these ids; slot 0 is read separately as the
        // ConstraintLayout.
        viewIds.put(R.id.view_transparent, 1);
        viewIds.put(R.id.tv_sign_up_title1, 2);
        viewIds.put(R.id.tv_sign_up_title2, 3);
        viewIds.put(R.id.btn_sign_up, 4);
        viewIds.put(R.id.ll_sign_in, 5);
        viewIds.put(R.id.tv_sign_in, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SignUpPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private SignUpPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots: for example, slot 4
        // (btn_sign_up) comes first and slot 1 (view_transparent) comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings() has found the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags is enough so hasPendingBindings() stops reporting pending work.
            mDirtyFlags = 0;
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
            // executeBindings() tests no bits, so this value only makes hasPendingBindings()
            // return true until the pass runs.
            mDirtyFlags = 0x1L;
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
