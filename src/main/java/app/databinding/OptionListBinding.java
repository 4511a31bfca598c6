/*
 * Gives the option dialog's layout access to its list: the constructor finds the RecyclerView by
 * ID and hands it to the base class, and no data is bound afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public class OptionListBinding extends DialogOptionBinding  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 of the 2-slot array is the root, and slot 1 is the list.
        SEARCH_INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_option, 1);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public OptionListBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 2, SEARCH_INCLUDES, VIEW_IDS));
    }

    private OptionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a pass, and that pass only clears the bit.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view takes data, so a pass only clears the flag that hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass.
            mDirtyFlags = 1;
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
