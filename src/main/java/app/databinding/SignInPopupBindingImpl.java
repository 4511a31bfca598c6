/*
 * Binds the sign-in popup: eight views found by id, plus the root, are passed to the superclass as
 * fields. Construction maps the nine slots, clears the root tag, tags the root with this binding
 * and invalidates. The dirty flag moves between 1 after invalidateAll and 0 after executeBindings,
 * and hasPendingBindings reports whether it is non-zero. No variable or observable ever changes
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Sign-in popup layout with no binding expressions; views are only looked up by id.
 */
public class SignInPopupBindingImpl extends SignInPopupBinding {

    /**
     * Null since the popup includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 are id-only views. Slot 0 is the root, giving the 9 used in mapBindings.
        sViewsWithIds.put(R.id.view_transparent, 1);
        sViewsWithIds.put(R.id.tv_sign_in_title, 2);
        sViewsWithIds.put(R.id.tv_sign_in_email, 3);
        sViewsWithIds.put(R.id.tv_sign_in_pw, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
        sViewsWithIds.put(R.id.tv_find_password, 6);
        sViewsWithIds.put(R.id.ll_sign_up, 7);
        sViewsWithIds.put(R.id.tv_sign_up, 8);
    }

    /**
     * All bits start set, until invalidateAll at the end of construction replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public SignInPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a nine-slot array indexed as in the id table, with the root at slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignInPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by number, in the superclass field order. Slot 1 is cast only to
        // View, since the superclass takes it as a plain View.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[1]
        );
        // Only the root popupLayout has its tag cleared; the id-mapped views keep theirs.
        this.popupLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit. Any non-zero value keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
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
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
