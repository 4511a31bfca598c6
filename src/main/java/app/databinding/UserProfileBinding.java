/*
 * Binds a user profile header layout to ListOtherUserProfileBinding. mapBindings fills sixteen
 * slots, and the ConstraintLayout root (slot 0) plus fifteen views with ids (slots 1 to 15) are
 * cast and passed to the superclass in slot order. The constructor then clears the root's tag,
 * stores this binding on the root and queues a first pass. No view values are set here, because
 * executeBindings only clears the dirty flag and no variable is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds list_other_user_profile: the views of ListOtherUserProfileBinding, found by id; nothing is bound to them.
 */
public class UserProfileBinding extends ListOtherUserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts: slots 2 to 6 are LinearLayouts, 7 to 13 are
        // text views, 14 is a plain view, and follow_button in slot 15 is cast to a TextView.
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.brand_button, 2);
        sViewsWithIds.put(R.id.follower_list_button, 3);
        sViewsWithIds.put(R.id.following_list_button, 4);
        sViewsWithIds.put(R.id.tag_layout, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.description_text, 8);
        sViewsWithIds.put(R.id.brand_count_text, 9);
        sViewsWithIds.put(R.id.follower_count_text, 10);
        sViewsWithIds.put(R.id.following_count_text, 11);
        sViewsWithIds.put(R.id.grade_text, 12);
        sViewsWithIds.put(R.id.empty_description_text, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.follow_button, 15);
    }

    private long mDirtyFlags = -1L;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot, 15, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14], (TextView) bindings[15]);
        // rootLayout is the root from slot 0. Its inflater tag is cleared only after the
        // superclass has stored every field.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
