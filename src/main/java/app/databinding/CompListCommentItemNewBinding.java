/*
 * Base binding for a comment row that keeps twenty-five view references and nine protected
 * variables: a position, a Comment item, three click listeners, an owner flag, a nickname, content
 * text and a list-event callback. A subclass constructor passes the views once. After that, each
 * variable changes only through its abstract setter, which the subclass implements to store the
 * value and, in most cases, to schedule a rebind. Only isOwner is concrete, and it returns the
 * stored owner flag.
 */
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
public abstract class CompListCommentItemNewBinding extends ViewDataBinding {

    // variables
    protected int mPosition;
    /**
     * Protected and non-final, so subclasses read these fields directly while binding rather than
     * through getters.
     */
    protected Comment mItem;
    /**
     * Which setter fills which of these three listener fields is decided in the subclass, so the
     * field names alone do not show the mapping.
     */
    protected android.view.View.OnClickListener mProfileClickListener;
    protected android.view.View.OnClickListener mCommentClickListener;
    protected android.view.View.OnClickListener mLikeClickListener;
    /**
     * isOwner returns this field as last stored, so it is false until setOwner has been called.
     */
    protected boolean mIsOwner;
    protected String mNickname;
    protected String mContent;
    /**
     * Filled by setListener, whose name differs from the field's.
     */
    protected ResultCallback<ListEvent> mCommentList;
    // views
    public final ImageView icon1;
    public final RoundedImageView commentImage;
    public final FrameLayout imageFrame;
    public final ImageView gradeIcon;
    public final ImageView icon3;
    public final ImageView icon4;
    /**
     * A view field named root, distinct from the root view the superclass receives as _root.
     */
    public final ConstraintLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    /**
     * The only ListComment view, which is the target of setListener's callback.
     */
    public final ListComment replyList;
    public final RoundedImageView editorLikeImage;
    public final RoundedImageView editorLikeNoneImage;
    public final RelativeLayout editorLikeLayout;
    public final TextView likeButton;
    public final TextView nicknameText;
    public final TextView replyButton;
    public final TextView societyText;
    public final TextView gradeText;
    public final TextView contentText;
    public final RoundedImageView profileImage;
    public final RoundedImageView stepBadge;
    public final TextView text7;
    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    public final View profileLayout;

    /**
     * The order of arguments must match the order the subclass passes views from its bindings
     * array, since many of them share a type and a swap would not be caught.
     */
    protected CompListCommentItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon1, RoundedImageView commentImage, FrameLayout imageFrame, ImageView gradeIcon, ImageView icon3, ImageView icon4, ConstraintLayout root, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, ListComment replyList, RoundedImageView editorLikeImage, RoundedImageView editorLikeNoneImage, RelativeLayout editorLikeLayout, TextView likeButton, TextView nicknameText, TextView replyButton, TextView societyText, TextView gradeText, TextView contentText, RoundedImageView profileImage, RoundedImageView stepBadge, TextView text7, View profileLayout) {
        // Only assigns the views; nothing here checks, tags or binds them.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.commentImage = commentImage;
        this.imageFrame = imageFrame;
        this.gradeIcon = gradeIcon;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.replyList = replyList;
        this.editorLikeImage = editorLikeImage;
        this.editorLikeNoneImage = editorLikeNoneImage;
        this.editorLikeLayout = editorLikeLayout;
        this.likeButton = likeButton;
        this.nicknameText = nicknameText;
        this.replyButton = replyButton;
        this.societyText = societyText;
        this.gradeText = gradeText;
        this.contentText = contentText;
        this.profileImage = profileImage;
        this.stepBadge = stepBadge;
        this.text7 = text7;
        this.profileLayout = profileLayout;
    }

    /**
     * The field behind this is an int, so a position that was never set reads as zero.
     */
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
    public abstract void setListener(ResultCallback<ListEvent> commentList);

    public boolean isOwner() {
        return mIsOwner;
    }
}
