/*
 * Keeps references to the views of the item_sell_comment row layout, so an adapter can fill a row
 * without looking views up. These cover a checkbox, several constraint, frame, linear and relative
 * layouts, image views, rounded image views, text views and divider views. Instances come from the
 * static inflate methods, which hand R.layout.item_sell_comment to
 * ViewDataBinding.inflateInternal. The concrete subclass returned passes each view to the
 * protected constructor, which assigns it to a final field. There are no bindable variables, so
 * the caller writes each piece of row content onto these fields.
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

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The fields are final and non-null, so the references fixed at construction cannot be replaced.
 * Rebinding a row means changing the content of these views, not the fields.
 */
public abstract class SellCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout imageWrapLayout;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout llCommentLike;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RoundedImageView rivComment;

  @NonNull
  public final RoundedImageView rivEditorLike;

  @NonNull
  public final RoundedImageView rivEditorLikeNone;

  /**
   * A RoundedImageView from the makeramen library, which draws its image with rounded corners.
   */
  @NonNull
  public final RoundedImageView photo4;

  @NonNull
  public final RoundedImageView rivProfileBorderStep;

  @NonNull
  public final RelativeLayout rlEditorLike;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSociety;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View vBottomLine;

  /**
   * Receives thirty-three views positionally, nine of them TextView and six LinearLayout. A
   * subclass passing two same-typed views in the wrong order would compile and silently bind the
   * wrong view.
   */
  protected SellCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout topLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, FrameLayout imageWrapLayout, ImageView ivCertification,
      ImageView thumbnailImage, ImageView ivInfo, ImageView replyIcon, ImageView ivMore,
      LinearLayout likeLayout, LinearLayout replyLayout, LinearLayout llCommentLike,
      LinearLayout ratingLayout, LinearLayout tagLayout, LinearLayout actionLayout,
      RoundedImageView rivComment, RoundedImageView rivEditorLike, RoundedImageView rivEditorLikeNone,
      RoundedImageView photo4, RoundedImageView rivProfileBorderStep, RelativeLayout rlEditorLike,
      TextView nameText, TextView tvCommentText, TextView contentText, TextView countText,
      TextView replyCountText, TextView tvReply, TextView tvSociety, TextView tvStep,
      TextView titleText, View dividerView, View vBottomLine) {
    // Base initialisation comes first, so the root view and component are recorded before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.imageWrapLayout = imageWrapLayout;
    this.ivCertification = ivCertification;
    this.thumbnailImage = thumbnailImage;
    this.ivInfo = ivInfo;
    this.replyIcon = replyIcon;
    this.ivMore = ivMore;
    this.likeLayout = likeLayout;
    this.replyLayout = replyLayout;
    this.llCommentLike = llCommentLike;
    this.ratingLayout = ratingLayout;
    this.tagLayout = tagLayout;
    this.actionLayout = actionLayout;
    this.rivComment = rivComment;
    this.rivEditorLike = rivEditorLike;
    this.rivEditorLikeNone = rivEditorLikeNone;
    this.photo4 = photo4;
    this.rivProfileBorderStep = rivProfileBorderStep;
    this.rlEditorLike = rlEditorLike;
    this.nameText = nameText;
    this.tvCommentText = tvCommentText;
    this.contentText = contentText;
    this.countText = countText;
    this.replyCountText = replyCountText;
    this.tvReply = tvReply;
    this.tvSociety = tvSociety;
    this.tvStep = tvStep;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static SellCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), possibly null, to the four-argument
    // overload. root and attachToRoot follow LayoutInflater rules, so a non-null root with false
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SellCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return of inflateInternal is cast to SellCommentItemBinding here, so the layout
    // and the binding type must correspond or a ClassCastException results.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_comment, root, attachToRoot, component);
  }
}
