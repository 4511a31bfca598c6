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

/**
 * View-only binding for a comment list item with avatar, up to four images and action icons.
 */
public abstract class DetailCommentItemBinding
  extends ViewDataBinding {
  @NonNull
  public final TextView tagText;
  @NonNull
  public final LinearLayout badgeLayout;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final RoundedImageView image4;
  @NonNull
  public final RelativeLayout mediaLayout;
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
  public final View divider;
  @NonNull
  public final ImageView replyIcon;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final ImageView reportIcon;
  @NonNull
  public final RoundedImageView image1;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final ImageView deleteIcon;
  @NonNull
  public final ImageView likeIcon;
  @NonNull
  public final FrameLayout imageContainer;
  @NonNull
  public final RoundedImageView avatarImage;
  @NonNull
  public final TextView likeCountText;
  @NonNull
  public final RoundedImageView image2;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final TextView ratingText;
  @NonNull
  public final RoundedImageView image3;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView replyCountText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout likeLayout;

  /**
   * Parameter order is grouped by view type and differs from field order; several parameters share
   * a type, so a subclass passing them out of order would still compile and bind the wrong views.
   */
  protected DetailCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      FrameLayout imageContainer, ImageView likeIcon, ImageView replyIcon,
      ImageView moreIcon, ImageView reportIcon, ImageView deleteIcon, ImageView shareIcon,
      LinearLayout replyLayout, LinearLayout likeLayout, LinearLayout actionLayout,
      LinearLayout footerLayout, LinearLayout badgeLayout, LinearLayout attachmentLayout,
      RoundedImageView avatarImage, RoundedImageView image1, RoundedImageView image2,
      RoundedImageView image3, RoundedImageView image4, RelativeLayout mediaLayout,
      TextView nameText, TextView dateText, TextView contentText, TextView likeCountText,
      TextView replyCountText, TextView ratingText, TextView levelText, TextView tagText,
      TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageContainer = imageContainer;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.moreIcon = moreIcon;
    this.reportIcon = reportIcon;
    this.deleteIcon = deleteIcon;
    this.shareIcon = shareIcon;
    this.replyLayout = replyLayout;
    this.likeLayout = likeLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.badgeLayout = badgeLayout;
    this.attachmentLayout = attachmentLayout;
    this.avatarImage = avatarImage;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.mediaLayout = mediaLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.ratingText = ratingText;
    this.levelText = levelText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.divider = divider;
  }

  /**
   * Uses the default binding component, so any global binding adapters apply.
   */
  @NonNull
  public static DetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the comment item layout; list adapters should pass attachToRoot as false.
   */
  @NonNull
  @Deprecated
  public static DetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_detail_comment, root, attachToRoot, component);
  }
}
