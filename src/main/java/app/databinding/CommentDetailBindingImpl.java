/*
 * Binds one comment row of a news detail list. The constructor finds thirty views by id, including
 * like, share, reply and report controls, profile images, texts and dividers, and passes them to
 * the parent as typed fields. The root RelativeLayout becomes the parent's contentLayout. No data
 * is bound through this class, so a rebind only clears the dirty flag, and the row's content is
 * set through the fields elsewhere. Adding a view to the layout means adding its id here, raising
 * the slot count and adding an argument in the parent's parameter order.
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
import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds item_comment_detail: the views of ItemCommentDetailBinding, found by id; nothing is bound to them.
 */
public class CommentDetailBindingImpl extends ItemCommentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 30 are the views with ids; slot 0 is the root, which gives the array size 31
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_detail_like, 1);
        sViewsWithIds.put(R.id.fl_detail_image_wrap_layout, 2);
        sViewsWithIds.put(R.id.iv_detail_certification, 3);
        sViewsWithIds.put(R.id.iv_detail_info, 4);
        sViewsWithIds.put(R.id.iv_detail_like, 5);
        sViewsWithIds.put(R.id.iv_detail_more, 6);
        sViewsWithIds.put(R.id.iv_detail_profile, 7);
        sViewsWithIds.put(R.id.ll_detail_comment_like, 8);
        sViewsWithIds.put(R.id.comment_layout, 9);
        sViewsWithIds.put(R.id.like_layout, 10);
        sViewsWithIds.put(R.id.share_layout, 11);
        sViewsWithIds.put(R.id.reply_layout, 12);
        sViewsWithIds.put(R.id.report_layout, 13);
        sViewsWithIds.put(R.id.riv_detail_comment, 14);
        sViewsWithIds.put(R.id.riv_detail_editor_like, 15);
        sViewsWithIds.put(R.id.riv_detail_editor_like_none, 16);
        sViewsWithIds.put(R.id.riv_detail_profile_border_step, 17);
        sViewsWithIds.put(R.id.photo4, 18);
        sViewsWithIds.put(R.id.tv_detail_like_count, 19);
        sViewsWithIds.put(R.id.content, 20);
        sViewsWithIds.put(R.id.tv_detail_name, 21);
        sViewsWithIds.put(R.id.tv_detail_reply, 22);
        sViewsWithIds.put(R.id.tv_detail_society, 23);
        sViewsWithIds.put(R.id.tv_detail_step, 24);
        sViewsWithIds.put(R.id.tv_detail_text, 25);
        sViewsWithIds.put(R.id.view_detail_comment_divider, 26);
        sViewsWithIds.put(R.id.layout_detail_step_wrap, 27);
        sViewsWithIds.put(R.id.tv_detail_time, 28);
        sViewsWithIds.put(R.id.view_detail_profile, 29);
        // The last four ids, slots 27 to 30, are passed at the end of the constructor call as a
        // frame, a text, a view and a relative layout.
        sViewsWithIds.put(R.id.rl_detail_editor_like, 30);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Raising the slot count without adding an id entry would leave a null slot, and that null
        // would be passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is the nineteenth argument, after the rounded images and before
        // the texts; every cast must match the layout, or construction throws a
        // ClassCastException.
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
            , (TextView) bindings[25]
            , (View) bindings[26], (FrameLayout) bindings[27], (TextView) bindings[28], (View) bindings[29], (RelativeLayout) bindings[30]);
        // Clears the tag that the layout gave the root, and setRootTag then replaces it with this
        // binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }
}
