/*
 * Collects the views of list_item_comment_detail and hands them to the superclass, so other code
 * can fill the like control, images, profile pictures, sections and texts directly. There are no
 * expressions, so the dirty flag only records that a pass is pending, and each pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds list_item_comment_detail: the views of ListItemCommentDetailBinding, found by id; nothing is bound to them.
 */
public class ListItemCommentDetailBindingImpl extends ListItemCommentDetailBinding {

    /**
     * There are no included layouts, so every view here belongs to this layout directly.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 29, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_detail_like, 1);
        sViewsWithIds.put(R.id.fl_detail_image_wrap_layout, 2);
        sViewsWithIds.put(R.id.iv_detail_certification, 3);
        sViewsWithIds.put(R.id.iv_detail_info, 4);
        sViewsWithIds.put(R.id.iv_detail_like_guest, 5);
        sViewsWithIds.put(R.id.iv_detail_more, 6);
        sViewsWithIds.put(R.id.image5, 7);
        sViewsWithIds.put(R.id.ll_detail_comment_layout, 8);
        sViewsWithIds.put(R.id.ll_detail_comment_like, 9);
        sViewsWithIds.put(R.id.action_layout, 10);
        sViewsWithIds.put(R.id.body_layout, 11);
        sViewsWithIds.put(R.id.footer_layout, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.riv_detail_comment, 14);
        sViewsWithIds.put(R.id.riv_detail_editor_like, 15);
        sViewsWithIds.put(R.id.riv_detail_editor_like_none, 16);
        sViewsWithIds.put(R.id.riv_detail_profile, 17);
        sViewsWithIds.put(R.id.riv_detail_profile_border_step, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.tv_detail_date, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(R.id.tv_detail_like_count, 22);
        sViewsWithIds.put(R.id.tv_detail_reply, 23);
        sViewsWithIds.put(R.id.tv_detail_society, 24);
        sViewsWithIds.put(R.id.tv_detail_step, 25);
        sViewsWithIds.put(R.id.tv_detail_text, 26);
        sViewsWithIds.put(R.id.tv_detail_user_name, 27);
        sViewsWithIds.put(R.id.view_detail_bottom_space, 28);
        sViewsWithIds.put(R.id.rl_detail_editor_like, 29);
    }

    /**
     * All bits start set, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty slots: the root plus the twenty-nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ListItemCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters. Slot 0, a RelativeLayout, sits
        // between the rounded images and the text views. Slot 29, another RelativeLayout, comes
        // last after the view in slot 28.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (RoundedImageView) bindings[14]
            , (RoundedImageView) bindings[15]
            , (RoundedImageView) bindings[16]
            , (RoundedImageView) bindings[17]
            , (RoundedImageView) bindings[18]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (View) bindings[28], (RelativeLayout) bindings[29]);
        // Clears the layout tag on rootLayout that mapBindings read to locate it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, and that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is nothing to bind, so every pass does the same
            // thing whatever requested it.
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

    /**
     * Clearing the flag is the whole pass, and no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables are declared, so every id is refused and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
