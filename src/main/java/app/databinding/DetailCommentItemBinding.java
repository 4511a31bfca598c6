/*
 * Exposes every view of one comment row: author name and badges, content text, attachment images,
 * reply, like and more controls, and a bottom divider. It declares no bindable variables, so a
 * caller obtains an instance from inflate and then fills each view directly through these public
 * final fields. Several fields share a widget type, among them multiple RoundedImageView and many
 * TextView fields, so code must pick a view by its field name and never by its type or position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DetailCommentItemBinding
  extends ViewDataBinding {
  @NonNull
  public final TextView tvStep;
  @NonNull
  public final LinearLayout badgeLayout;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final RoundedImageView rivProfileBorderStep;
  @NonNull
  public final RelativeLayout rlEditorLike;
  @NonNull
  public final LinearLayout attachmentLayout;
  @NonNull
  public final LinearLayout replyLayout;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final ImageView replyIcon;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final ImageView ivInfo;
  @NonNull
  public final RoundedImageView rivEditorLike;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView tvCommentText;
  @NonNull
  public final ImageView likeIcon;
  @NonNull
  public final ImageView ivCertification;
  @NonNull
  public final FrameLayout imageWrapLayout;
  @NonNull
  public final RoundedImageView rivComment;
  @NonNull
  public final TextView likeCountText;
  @NonNull
  public final RoundedImageView rivEditorLikeNone;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView tvReply;
  @NonNull
  public final RoundedImageView image3;
  @NonNull
  public final TextView tvSociety;
  @NonNull
  public final TextView replyCountText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final CheckBox likeCheckBox;
  @NonNull
  public final LinearLayout llCommentLike;
  @NonNull
  public final LinearLayout likeLayout;

  /**
   * The parameters are grouped by widget class and do not follow the order of the field
   * declarations. Many neighbouring parameters share a type, so passing two of them in swapped
   * order would still compile and would silently wire the wrong views.
   */
  protected DetailCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox likeCheckBox, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      FrameLayout imageWrapLayout, ImageView ivCertification, ImageView replyIcon,
      ImageView moreIcon, ImageView ivInfo, ImageView likeIcon, ImageView ivMore,
      LinearLayout replyLayout, LinearLayout likeLayout, LinearLayout llCommentLike,
      LinearLayout footerLayout, LinearLayout badgeLayout, LinearLayout attachmentLayout,
      RoundedImageView rivComment, RoundedImageView rivEditorLike, RoundedImageView rivEditorLikeNone,
      RoundedImageView image3, RoundedImageView rivProfileBorderStep, RelativeLayout rlEditorLike,
      TextView dateText, TextView tvCommentText, TextView contentText, TextView likeCountText,
      TextView replyCountText, TextView tvReply, TextView tvSociety, TextView tvStep,
      TextView nicknameText, View bottomDivider) {
    // Every view field is final and has to be assigned here exactly once. A view added to the
    // layout therefore needs both a new parameter and a new assignment, or the class will not
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCheckBox = likeCheckBox;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageWrapLayout = imageWrapLayout;
    this.ivCertification = ivCertification;
    this.replyIcon = replyIcon;
    this.moreIcon = moreIcon;
    this.ivInfo = ivInfo;
    this.likeIcon = likeIcon;
    this.ivMore = ivMore;
    this.replyLayout = replyLayout;
    this.likeLayout = likeLayout;
    this.llCommentLike = llCommentLike;
    this.footerLayout = footerLayout;
    this.badgeLayout = badgeLayout;
    this.attachmentLayout = attachmentLayout;
    this.rivComment = rivComment;
    this.rivEditorLike = rivEditorLike;
    this.rivEditorLikeNone = rivEditorLikeNone;
    this.image3 = image3;
    this.rivProfileBorderStep = rivProfileBorderStep;
    this.rlEditorLike = rlEditorLike;
    this.dateText = dateText;
    this.tvCommentText = tvCommentText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.tvReply = tvReply;
    this.tvSociety = tvSociety;
    this.tvStep = tvStep;
    this.nicknameText = nicknameText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static DetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both entry
    // points inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_detail_comment under root. When attachToRoot is true, the row is added to
    // root at once; when it is false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_detail_comment, root, attachToRoot, component);
  }
}
