/*
 * Concrete binding for a notification list screen with no variables. The constructor maps seven
 * views, hands the six found by id to the superclass and keeps the root ConstraintLayout itself.
 * executeBindings only clears the dirty flag because no view takes a bound value, and setVariable
 * and onFieldChange reject every call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NotificationListBinding extends MyNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 6 of the seven-slot bindings array; slot 0 is the root layout,
        // read in the constructor.
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_notification_list, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.swipe_layout_my_notification, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rv_my_notification, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_notification_empty, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.close_button, 5);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_loading, 6);
    }

    public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the views in its own parameter order, not in slot order, so slot 5
        // comes first and slot 2 last.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 only marks that a pass is owed; hasPendingBindings returns true until
            // executeBindings zeroes it.
            mDirtyFlags = 1L;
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
