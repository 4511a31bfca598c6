/*
 * Wraps list_my_notification_item in a binding that finds seventeen views by id, plus the root,
 * and passes them to ListMyNotificationItemBinding cast to their widget types; no data is bound.
 * mapBindings fills an 18-slot array from sViewsWithIds and the private constructor unpacks it.
 * invalidateAll schedules a pass of executeBindings. mDirtyFlags, guarded by the object's lock, is
 * the only state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds list_my_notification_item: the views of ListMyNotificationItemBinding, found by id; nothing is bound to them.
 */
public class ItemNotificationBinding extends ListMyNotificationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: header_layout is slot 1 and reaches the superclass as a
        // RelativeLayout, while body, footer and action layouts in slots 2 to 4 are LinearLayouts.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.body_layout, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.action_layout, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.thumbnail_image, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.message_text, 8);
        sViewsWithIds.put(R.id.time_text, 9);
        sViewsWithIds.put(R.id.type_text, 10);
        sViewsWithIds.put(R.id.count_text, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.action_text, 13);
        sViewsWithIds.put(R.id.link_text, 14);
        // The three dividers are cast to plain View, so any widget type is accepted at those ids.
        sViewsWithIds.put(R.id.top_divider, 15);
        sViewsWithIds.put(R.id.middle_divider, 16);
        sViewsWithIds.put(R.id.bottom_divider, 17);
    }

    private long mDirtyFlags = -1L;

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the root in slot 0 plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor's parameter order; swapping
        // two slots of the same type would still compile but would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RoundedImageView) bindings[5]
            , (RoundedImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]);
        // notificationLayout is slot 0, the root; its tag is cleared after lookup and setRootTag
        // then stores this binding on it.
        this.notificationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable object is watched.
        return false;
    }
}
