package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model2.Comment;

import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for comment item bindings. Subclasses store each variable through the abstract setters and
 * apply it to the views.
 */
public abstract class CommentItemBinding7 extends ViewDataBinding {

    // variables
    protected int mPosition;
    protected Comment mItem;
    protected android.view.View.OnClickListener mProfileClickListener;
    protected android.view.View.OnClickListener mCommentClickListener;
    protected android.view.View.OnClickListener mLikeClickListener;
    /**
     * isOwner returns this field as last stored, so it is false until setOwner has been called.
     */
    protected boolean mIsOwner;
    protected String mNickname;
    protected String mContent;
    protected ResultCallback<ListEvent> mCommentList;
    // views
    public final ImageView icon1;
    public final RoundedImageView avatar;
    public final FrameLayout frame;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ConstraintLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final ListComment list;
    public final RoundedImageView avatar2;
    public final RoundedImageView avatar3;
    public final RelativeLayout panel;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final RoundedImageView avatar4;
    public final RoundedImageView avatar5;
    public final TextView text7;
    public final View divider;

    /**
     * The order of arguments must match the order the subclass passes views from its bindings
     * array, since many of them share a type and a swap would not be caught.
     */
    protected CommentItemBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon1, RoundedImageView avatar, FrameLayout frame, ImageView icon2, ImageView icon3, ImageView icon4, ConstraintLayout root, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, ListComment list, RoundedImageView avatar2, RoundedImageView avatar3, RelativeLayout panel, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, RoundedImageView avatar4, RoundedImageView avatar5, TextView text7, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.avatar = avatar;
        this.frame = frame;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.list = list;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.panel = panel;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.text7 = text7;
        this.divider = divider;
    }

    public abstract void setPosition(int position);
    public abstract void setItem(Comment item);
    public abstract void setOnProfileClick(android.view.View.OnClickListener onProfileClick);
    public abstract void setOnCommentClick(android.view.View.OnClickListener onCommentClick);
    public abstract void setOnLikeClick(android.view.View.OnClickListener onLikeCallback);
    public abstract void setNickname(String nickname);
    public abstract void setOwner(boolean isOwner);
    public abstract void setContent(String content);
    /**
     * This sets the adapter source for the nested comment list.
     */
    public abstract void setCommentList(ResultCallback<ListEvent> commentList);

    public boolean isOwner() {
        return mIsOwner;
    }
}
