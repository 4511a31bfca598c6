/*
 * Base binding for a comment row. It stores twenty-eight view references, handed over once by a
 * subclass constructor, and declares bindable variables for two texts, a selected flag, a Comment
 * model, an item type, a list-event callback and three click listeners. Every setter is abstract,
 * so the subclass stores each value and rebinds the views that depend on it. Only isSelected is
 * concrete, and it reads back the stored field without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model2.Comment;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CompListCommentFixItemBinding extends ViewDataBinding  {

    /**
     * Every view field is final and assigned only in the constructor, so none can be pointed at
     * another view afterward.
     */
    @NonNull
    public final ConstraintLayout commentItemLayout;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RoundedImageView thumbnail;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final LinearLayout shareLayout;
    /**
     * The only field typed ListComment; every other view is a standard widget or a
     * RoundedImageView.
     */
    @NonNull
    public final ListComment commentList;
    @NonNull
    public final RoundedImageView authorAvatar;
    @NonNull
    public final RoundedImageView imageBadge;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final RoundedImageView photo1;
    @NonNull
    public final RoundedImageView photo2;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView footerText;

    /**
     * Bindable inputs; subclasses set these and rebind the views that depend on them.
     */
    @Bindable
    protected String labelText;
    /**
     * Defaults to false until setSelected is called; isSelected reads this field.
     */
    @Bindable
    protected boolean selected;
    /**
     * Holds a Comment model and is set through setUserInfo.
     */
    @Bindable
    protected Comment userInfo;
    /**
     * Filled by setListener, not by a setter named after the field, and it holds a callback of
     * ListEvent rather than a collection.
     */
    @Bindable
    protected ResultCallback<ListEvent> commentItems;
    @Bindable
    protected View.OnClickListener replyListener;
    /**
     * Primitive, so an unset item type reads as zero.
     */
    @Bindable
    protected int itemType;
    @Bindable
    protected View.OnClickListener likeListener;
    @Bindable
    protected String contentText;
    @Bindable
    protected View.OnClickListener moreListener;

    /**
     * Argument order must match the subclass call exactly; many parameters share a type, so a swap
     * still compiles and binds the wrong view.
     */
    protected CompListCommentFixItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout commentItemLayout, ImageView profileImage, RoundedImageView thumbnail, FrameLayout mediaContainer, ImageView likeIcon, ImageView replyIcon, ImageView moreIcon, ConstraintLayout contentLayout, LinearLayout footerLayout, LinearLayout likeLayout, LinearLayout replyLayout, LinearLayout moreLayout, LinearLayout shareLayout, ListComment commentList, RoundedImageView authorAvatar, RoundedImageView imageBadge, RelativeLayout headerLayout, TextView nameText, TextView timeText, TextView likeCountText, TextView replyCountText, TextView dateText, TextView titleText, TextView bodyText, RoundedImageView photo1, RoundedImageView photo2, TextView tagText, TextView footerText) {
        // The constructor only assigns and does no null check, so the @NonNull contract depends on
        // the subclass passing real views.
        super(bindingComponent, root, localFieldCount);
        this.commentItemLayout = commentItemLayout;
        this.profileImage = profileImage;
        this.thumbnail = thumbnail;
        this.mediaContainer = mediaContainer;
        this.likeIcon = likeIcon;
        this.replyIcon = replyIcon;
        this.moreIcon = moreIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.likeLayout = likeLayout;
        this.replyLayout = replyLayout;
        this.moreLayout = moreLayout;
        this.shareLayout = shareLayout;
        this.commentList = commentList;
        this.authorAvatar = authorAvatar;
        this.imageBadge = imageBadge;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    /**
     * Each click listener has its own setter, and the subclass decides which views it is attached
     * to.
     */
    public abstract void setLikeListener(View.OnClickListener likeListener);

    public abstract void setReplyListener(View.OnClickListener replyListener);

    public abstract void setLabelText(String labelText);

    /**
     * Abstract, so a subclass must write the value into selected for isSelected to report it.
     */
    public abstract void setSelected(boolean selected);

    /**
     * Reads the field without a rebind, returning the last value passed to setSelected.
     */
    public boolean isSelected() {
        return selected;
    }


    public abstract void setUserInfo(Comment userInfo);

    public abstract void setContentText(String contentText);

    /**
     * The parameter is named commentItems and ends up in the field of that name, although the
     * method is called setListener.
     */
    public abstract void setListener(ResultCallback<ListEvent> commentItems);

    /**
     * Takes a primitive int, so there is no way to mark the type as unset apart from the default
     * zero.
     */
    public abstract void setItemType(int itemType);

    public abstract void setMoreListener(View.OnClickListener moreListener);
}
