/*
 * Binds a header layout holding one text view; it has no variables or expressions, so a binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SyvevioHeaderBinding extends CaptionLabelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header text view is found by its id and placed in slot 1; slot 0 is the root layout.
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_header, 1);
    }
    /**
     * Starting at -1 keeps the header pending until its first pass; invalidateAll then sets the
     * flag to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SyvevioHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SyvevioHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the text view goes to the superclass; the root is kept in this class's own field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is all a pass does.
            dirtyFlags = 0;
        }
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
                // 0x1 is the only bit this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the header takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
