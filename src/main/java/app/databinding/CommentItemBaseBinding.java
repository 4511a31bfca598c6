/*
 * Declares the view references and bindable variables of a comment row. There are 21 final view
 * fields, filled once by the subclass constructor, and seven protected variable fields (the
 * comment, three click listeners, a step flag and two names) that subclasses implement setters
 * for. The only concrete accessor is isShowStep, which returns the stored flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.Comment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommentItemBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RoundedImageView userImage;
  @NonNull
  public final FrameLayout imageFrame;
  @NonNull
  public final ImageView replyIcon;
  @NonNull
  public final ImageView likeIcon;
  @NonNull
  public final LinearLayout topLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout commentTopLayout;
  @NonNull
  public final LinearLayout commentContentLayout;
  @NonNull
  public final RoundedImageView userImageBorder;
  @NonNull
  public final RoundedImageView userImageBorderStep;
  /**
   * This field holds a RelativeLayout, whatever its name suggests.
   */
  @NonNull
  public final RelativeLayout scrollView;
  @NonNull
  public final TextView stepText;
  @NonNull
  public final TextView societyText;
  @NonNull
  public final TextView replyButton;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final RoundedImageView editorLikeImage;
  @NonNull
  public final RoundedImageView editorLikeNoneImage;
  @NonNull
  public final TextView replyCountText;
  // variables
  @Nullable
  protected Comment comment;
  @Nullable
  protected View.OnClickListener onReplyClick;
  @Nullable
  protected View.OnClickListener onLikeClick;
  @Nullable
  protected View.OnClickListener onImageClick;
  protected boolean showStep;
  @Nullable
  protected java.lang.String editorName;
  @Nullable
  protected java.lang.String userName;

  /**
   * The 21 views must be passed in exactly this order, each going to its same-named field.
   * Swapping two arguments of the same type would still compile but store the wrong view.
   */
  protected CommentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon
      , RoundedImageView userImage
      , FrameLayout imageFrame
      , ImageView replyIcon
      , ImageView likeIcon
      , LinearLayout topLayout
      , LinearLayout contentLayout
      , LinearLayout commentTopLayout
      , LinearLayout commentContentLayout
      , RoundedImageView userImageBorder
      , RoundedImageView userImageBorderStep
      , RelativeLayout scrollView
      , TextView stepText
      , TextView societyText
      , TextView replyButton
      , TextView textView2
      , TextView textView3
      , TextView contentText
      , RoundedImageView editorLikeImage
      , RoundedImageView editorLikeNoneImage
      , TextView replyCountText
      ) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.userImage = userImage;
    this.imageFrame = imageFrame;
    this.replyIcon = replyIcon;
    this.likeIcon = likeIcon;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.commentTopLayout = commentTopLayout;
    this.commentContentLayout = commentContentLayout;
    this.userImageBorder = userImageBorder;
    this.userImageBorderStep = userImageBorderStep;
    this.scrollView = scrollView;
    this.stepText = stepText;
    this.societyText = societyText;
    this.replyButton = replyButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.contentText = contentText;
    this.editorLikeImage = editorLikeImage;
    this.editorLikeNoneImage = editorLikeNoneImage;
    this.replyCountText = replyCountText;
  }
  public abstract void setOnReplyClick(@Nullable View.OnClickListener onReplyClick);
  public abstract void setOnLikeClick(@Nullable View.OnClickListener onLikeClick);
  public abstract void setEditorName(@Nullable java.lang.String editorName);
  /**
   * Returns the flag as last stored, which is false before any assignment.
   */
  public boolean isShowStep() {
    return this.showStep;
  }
  public abstract void setShowStep(boolean showStep);
  public abstract void setComment(@Nullable Comment comment);
  public abstract void setUserName(@Nullable java.lang.String userName);
  /**
   * The parameter is named onImageClick, matching the onImageClick field rather than the method
   * name.
   */
  public abstract void setOnReplyButtonClick(@Nullable View.OnClickListener onImageClick);
}
