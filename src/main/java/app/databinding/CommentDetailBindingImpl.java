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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.like_icon, 3);
        sViewsWithIds.put(R.id.badge_icon, 4);
        sViewsWithIds.put(R.id.share_icon, 5);
        sViewsWithIds.put(R.id.reply_icon, 6);
        sViewsWithIds.put(R.id.more_icon, 7);
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.comment_layout, 9);
        sViewsWithIds.put(R.id.like_layout, 10);
        sViewsWithIds.put(R.id.share_layout, 11);
        sViewsWithIds.put(R.id.reply_layout, 12);
        sViewsWithIds.put(R.id.report_layout, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.photo1, 15);
        sViewsWithIds.put(R.id.photo2, 16);
        sViewsWithIds.put(R.id.photo3, 17);
        sViewsWithIds.put(R.id.photo4, 18);
        sViewsWithIds.put(R.id.author, 19);
        sViewsWithIds.put(R.id.content, 20);
        sViewsWithIds.put(R.id.date, 21);
        sViewsWithIds.put(R.id.like_count, 22);
        sViewsWithIds.put(R.id.share_count, 23);
        sViewsWithIds.put(R.id.reply_count, 24);
        sViewsWithIds.put(R.id.title, 25);
        sViewsWithIds.put(R.id.divider, 26);
    }

    private long mDirtyFlags = -1L;

    public CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (View) bindings[26]);
        this.contentLayout.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
