/*
 * Binds a notification item layout. Three views found by id, an ImageView, a LinearLayout and a
 * TextView, go to the base class, while the ConstraintLayout root is held here. There are no
 * variables or expressions, so the methods only manage one dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * app.databinding.NotificationItemBinding
 * @see ViewDataBinding
 *
 * <p>Binding class for a notification item with an image, an image line and a date.</p>
 *
 * @see app.databinding.SocietyNotificationBottomBinding
 */

public class NotificationItemBinding extends SocietyNotificationBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 3 hold the id-mapped views; slot 0 is left for the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_notification_img, 1);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_line_image, 2);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_society_date, 3);
    }

    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    public NotificationItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the array size: the root plus three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters: the image, then the layout,
        // then the text.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root tag after mapping, so the view's tag is free again.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // Nothing is bound here; clearing the flag ends the pending state that invalidateAll
        // started.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
