/*
 * Exposes the title and date texts of a notification item through NotificationDetailTitleBinding
 * and keeps the ConstraintLayout root privately. Construction maps three slots, clears the root
 * tag, registers the binding on the root and schedules a first pass, which only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Title and date item with no bound variables; the binding only exposes the two texts.
 */
public class NotificationDetailTitleBindingImpl extends NotificationDetailTitleBinding {

    /**
     * Null: no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here are the array indexes the private constructor casts.
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_notification_title, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_notification_date, 2);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * -1 sets every bit, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public NotificationDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0 by tag, title in 1, date in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationDetailTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes the date before the title, the reverse of slot order.
        super(bindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        // Clears the root tag before setRootTag claims the root for this binding.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit marks a pending first pass.
            mDirtyFlags = 1;
        }
        // Schedules the pass through the base class; executeBindings then clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as the writers, so the check sees a whole value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field is observed.
        return false;
    }
}
