/*
 * Holds the search input views, found by id under a constraint layout root, and binds nothing to
 * them. The superclass takes the delete button, the input and its layout, while the root stays
 * here. The dirty flag only marks a pending pass; invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds the search input layout; it has no variables to apply.
 */
public class SearchBarBindingImpl extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root bound by tag and slots 1 to 3 come from ids, giving the size 4.
        sViewsWithIds.put(R.id.ll_input, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.btn_input_delete, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in reverse order, 3, 2, 1, so each cast must match the
        // view at that slot.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then links it to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a pass pending, so hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags marks the pass as done.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
