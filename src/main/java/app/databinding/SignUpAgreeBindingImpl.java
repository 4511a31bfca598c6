/*
 * Binds the sign-up agreement layout: twelve views found by id are cast and passed to the
 * superclass in slot order, and nothing is bound to them. The constructor maps thirteen slots,
 * clears the root's tag, tags the root with this binding and invalidates once. The dirty flag is 1
 * after invalidateAll and 0 after executeBindings, and hasPendingBindings simply tests it.
 * Variables and observable fields are always refused, so construction and explicit invalidation
 * are the only sources of a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds list_sign_up_agree: the views of SignUpAgreeBinding, found by id; nothing is bound to them.
 */
public class SignUpAgreeBindingImpl extends SignUpAgreeBinding {

    /**
     * Assigned null in the static block, because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the superclass field order, so the constructor can cast each slot
        // straight in sequence.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.check_box1, 2);
        sViewsWithIds.put(R.id.check_box2, 3);
        sViewsWithIds.put(R.id.check_box3, 4);
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.linear_layout1, 6);
        sViewsWithIds.put(R.id.linear_layout2, 7);
        sViewsWithIds.put(R.id.linear_layout3, 8);
        sViewsWithIds.put(R.id.linear_layout4, 9);
        sViewsWithIds.put(R.id.linear_layout5, 10);
        sViewsWithIds.put(R.id.linear_layout6, 11);
        sViewsWithIds.put(R.id.text_view, 12);
    }

    /**
     * -1 sets every bit, so the binding reads as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public SignUpAgreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot plus twelve id-mapped views. Adding a view with index 13 or above
        // needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SignUpAgreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // The root is first cleared of its layout tag and only then tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still owed, whether from construction or a later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
