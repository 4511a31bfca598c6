/*
 * Caches a notification row's image and text views for MyNotificationDetailItemBinding and keeps
 * its ConstraintLayout root privately. The constructor maps three slots, clears the root tag,
 * registers the binding on the root and schedules a first pass. That pass only clears the dirty
 * flag, because no variables or expressions exist.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Caches an image and a text view for a notification row; there are no bound expressions.
 */
public class MyNotificationDetailItemBindingImpl extends MyNotificationDetailItemBinding {

    /**
     * Null: there are no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_notification_content, 1);
        sViewsWithIds.put(R.id.iv_notification_img, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * -1 sets every bit, so a pass counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public MyNotificationDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 is the slot count: the root at 0 and the two ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private MyNotificationDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The image at slot 2 comes before the text at slot 1 to match the superclass parameter
        // order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);

        // The root is kept here rather than in the superclass so its tag can be cleared before
        // setRootTag takes it.
        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset in one locked step, so a request arriving after this
            // point sets bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so the check sees a whole value.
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
            // One bit is enough because nothing is bound; it only makes hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with zero observed fields no change can arrive.
        return false;
    }
}
