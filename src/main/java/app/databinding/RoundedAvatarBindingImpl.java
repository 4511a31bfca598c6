/*
 * Holds a rounded logo, a name text and their container layout, and binds nothing to them.
 * Construction maps three slots, passes the two views found by id to the superclass and keeps the
 * root here. The dirty flag only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * The logo and name views are held by id only and carry no binding expressions.
 */
public class RoundedAvatarBindingImpl extends RoundedAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The logo maps to slot 1 and the name to slot 2, which the superclass arguments below
        // depend on.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    // views
    private final android.widget.LinearLayout contentLayout;
    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public RoundedAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the content layout at 0 plus the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoundedAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
        // The root at slot 0 is kept in this class rather than in the superclass.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Its plain tag is cleared after mapping, and setRootTag then links the root to this
        // binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a pass, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized(this) {
            // Clearing the flags under the lock is still needed, because hasPendingBindings
            // reports true until they are cleared.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, since executeBindings checks no bits.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }
}
