/*
 * Wraps item_comment_pick in a binding over the root and thirty-five views found by id: a check
 * box, image views, layouts, rounded images, texts and spacers. mapBindings fills a 36-slot array
 * from sViewsWithIds. The private constructor then casts each slot, passes them in slot order to
 * ItemCommentPickBinding, clears the root's tag and stores the binding on the root. No data or
 * variable is bound; mDirtyFlags, read and written under the object's lock, only shows whether a
 * rebind pass is still due.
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
 * Binds item_comment_pick: the views of ItemCommentPickBinding, found by id; nothing is bound to them.
 */
public class PickCommentBinding extends ItemCommentPickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the cast positions in the constructor: cb_pick_like at 1 is
        // the CheckBox, 2 is the FrameLayout, 3 to 7 are ImageViews and 8 to 15 are LinearLayouts.
        sViewsWithIds.put(R.id.cb_pick_like, 1);
        sViewsWithIds.put(R.id.fl_pick_image_wrap_layout, 2);
        sViewsWithIds.put(R.id.iv_pick_certification, 3);
        sViewsWithIds.put(R.id.iv_pick_info, 4);
        sViewsWithIds.put(R.id.iv_pick_login_like, 5);
        sViewsWithIds.put(R.id.iv_pick_more, 6);
        sViewsWithIds.put(R.id.iv_pick_parent, 7);
        sViewsWithIds.put(R.id.ll_pick_comment_layout, 8);
        sViewsWithIds.put(R.id.ll_pick_comment_like, 9);
        sViewsWithIds.put(R.id.ll_pick_content, 10);
        sViewsWithIds.put(R.id.fourth_linear_layout, 11);
        sViewsWithIds.put(R.id.fifth_linear_layout, 12);
        sViewsWithIds.put(R.id.sixth_linear_layout, 13);
        sViewsWithIds.put(R.id.seventh_linear_layout, 14);
        sViewsWithIds.put(R.id.eighth_linear_layout, 15);
        // Slots 16 to 20 go out as RoundedImageViews, 21 as the RelativeLayout and 22 to 31 as
        // TextViews.
        sViewsWithIds.put(R.id.riv_pick_comment, 16);
        sViewsWithIds.put(R.id.riv_pick_editor_like, 17);
        sViewsWithIds.put(R.id.riv_pick_editor_like_none, 18);
        sViewsWithIds.put(R.id.riv_pick_profile, 19);
        sViewsWithIds.put(R.id.riv_pick_profile_border_step, 20);
        sViewsWithIds.put(R.id.rl_pick_editor_like, 21);
        sViewsWithIds.put(R.id.tv_pick_editor_fixed, 22);
        sViewsWithIds.put(R.id.tv_pick_like_count, 23);
        sViewsWithIds.put(R.id.tv_pick_more_replies, 24);
        sViewsWithIds.put(R.id.tv_pick_reply, 25);
        sViewsWithIds.put(R.id.tv_pick_society, 26);
        sViewsWithIds.put(R.id.tv_pick_step, 27);
        sViewsWithIds.put(R.id.tv_pick_text, 28);
        sViewsWithIds.put(R.id.tv_pick_time, 29);
        sViewsWithIds.put(R.id.tv_pick_user_name, 30);
        sViewsWithIds.put(R.id.tenth_text_view, 31);
        // Slots 32, 34 and 35 are plain Views, while pick_spacer at 33 is cast to TextView, so
        // that view must be a TextView in the layout.
        sViewsWithIds.put(R.id.view, 32);
        sViewsWithIds.put(R.id.pick_spacer, 33);
        sViewsWithIds.put(R.id.view_pick_margin_bottom, 34);
        sViewsWithIds.put(R.id.view_pick_user_profile, 35);
    }

    private long mDirtyFlags = -1L;

    public PickCommentBinding(DataBindingComponent bindingComponent, View root) {
        // 36 slots: the root in slot 0 plus ids 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private PickCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the inflated widget throws ClassCastException, and no binding
        // is made.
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
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (RoundedImageView) bindings[16]
            , (RoundedImageView) bindings[17]
            , (RoundedImageView) bindings[18]
            , (RoundedImageView) bindings[19]
            , (RoundedImageView) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[32], (TextView) bindings[33], (View) bindings[34], (View) bindings[35]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so setting the flag and scheduling the pass are
        // separate steps.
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
            // Clears the flags; none of the thirty-five views is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so nothing marks the binding dirty on its own.
        return false;
    }
}
