/*
 * Binds the sign-up screen: a back icon, an action-bar row and a list found by id go to the
 * superclass, and the root layout is kept here. The constructor maps four slots, clears the root
 * tag, tags the root with this binding and calls invalidateAll. That sets the one dirty bit and
 * requests a rebind; executeBindings only clears the bit, since nothing is bound, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Holds the root as rootLayout, and leaves the three id-mapped views to the superclass fields.
 */
public class SignUpBindingImpl extends SignUpBinding  {

    /**
     * No layouts are included here, so only ids need mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below, before any instance maps its views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, slots 1 to 3 are the
        // id-only views passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_sign_up, 1);
        sViewsWithIds.put(R.id.ll_actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SignUpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in the order icon, action-bar row, list, which is the reverse
     * of their slot numbers.
     */
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        // Slot 0 is the root. It is kept here because the superclass constructor above does not
        // take it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged after child tags are cleared so the binding can later be found from
        // its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit exists because this layout has no bound variables; a full
            // invalidate sets just that bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from creation, because the field starts with every bit set, until a pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
