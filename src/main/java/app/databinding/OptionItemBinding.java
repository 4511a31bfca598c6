/*
 * Binds the dialog option item layout with no data variables. The constructor maps the button and
 * the two spacer views into the base class, keeps the root ConstraintLayout in a private field and
 * requests one rebind. A single dirty bit, guarded by this object's monitor, is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which updates no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class OptionItemBinding extends ItemDialogOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.option_button, 2);
        sViewsWithIds.put(R.id.bottom_space, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root and indices 1 to 3 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (View) bindings[1]
                , (View) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so a flag set concurrently is either
            // taken here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
