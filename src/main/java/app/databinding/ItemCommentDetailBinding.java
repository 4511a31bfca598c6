/*
 * Gives typed references to the views of one comment row: rounded images, text views, a like
 * CheckBox and several action layouts. inflate takes the parent and attach flag that a list
 * adapter passes, and both overloads reach inflateInternal with the comment layout. The binding
 * declares no bindable variables. Everything the row shows is therefore set by the caller directly
 * on these fields, for example a count string on tvDetailLikeCount or the checked state on
 * cbDetailLike.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCommentDetailBinding extends ViewDataBinding {
  /**
   * RoundedImageView is an ImageView subclass from the makeramen library, so the usual ImageView
   * setters work on rivDetailComment and the other rounded fields.
   */
  @NonNull
  public final RoundedImageView rivDetailComment;

  @NonNull
  public final LinearLayout llDetailCommentLike;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvDetailLikeCount;

  /**
   * A CheckBox keeps its own checked state. When the row's views are reused for another item, the
   * previous state stays unless the caller sets it again on every bind.
   */
  @NonNull
  public final CheckBox cbDetailLike;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView rivDetailEditorLike;

  @NonNull
  public final RoundedImageView rivDetailEditorLikeNone;

  @NonNull
  public final RoundedImageView rivDetailProfileBorderStep;

  @NonNull
  public final RoundedImageView photo4;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final FrameLayout flDetailImageWrapLayout;

  @NonNull
  public final ImageView ivDetailCertification;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvDetailReply;

  @NonNull
  public final View viewDetailCommentDivider;

  @NonNull
  public final ImageView ivDetailInfo;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView ivDetailLike;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ImageView ivDetailMore;

  @NonNull
  public final TextView tvDetailSociety;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView tvDetailStep;

  @NonNull
  public final TextView tvDetailText;

  @NonNull
  public final ImageView ivDetailProfile;

  public final FrameLayout layoutDetailStepWrap;

  public final TextView tvDetailTime;

  public final View viewDetailProfile;

  public final RelativeLayout rlDetailEditorLike;

  /**
   * Parameters are grouped by widget type, not in field order. rivDetailEditorLike and
   * rivDetailEditorLikeNone are adjacent and share a type, so swapping them compiles silently. The
   * four unannotated views come last.
   */
  protected ItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDetailLike, FrameLayout flDetailImageWrapLayout, ImageView ivDetailCertification, ImageView ivDetailInfo,
      ImageView ivDetailLike, ImageView ivDetailMore, ImageView ivDetailProfile, LinearLayout llDetailCommentLike,
      LinearLayout commentLayout, LinearLayout likeLayout, LinearLayout shareLayout,
      LinearLayout replyLayout, LinearLayout reportLayout, RoundedImageView rivDetailComment,
      RoundedImageView rivDetailEditorLike, RoundedImageView rivDetailEditorLikeNone, RoundedImageView rivDetailProfileBorderStep,
      RoundedImageView photo4, RelativeLayout contentLayout, TextView tvDetailLikeCount, TextView content,
      TextView tvDetailName, TextView tvDetailReply, TextView tvDetailSociety, TextView tvDetailStep, TextView tvDetailText,
      View viewDetailCommentDivider, FrameLayout layoutDetailStepWrap, TextView tvDetailTime, View viewDetailProfile, RelativeLayout rlDetailEditorLike) {
    // The base class is set up with the component, root and field count before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rivDetailComment = rivDetailComment;
    this.llDetailCommentLike = llDetailCommentLike;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.tvDetailLikeCount = tvDetailLikeCount;
    this.cbDetailLike = cbDetailLike;
    this.content = content;
    this.rivDetailEditorLike = rivDetailEditorLike;
    this.rivDetailEditorLikeNone = rivDetailEditorLikeNone;
    this.rivDetailProfileBorderStep = rivDetailProfileBorderStep;
    this.photo4 = photo4;
    this.tvDetailName = tvDetailName;
    this.flDetailImageWrapLayout = flDetailImageWrapLayout;
    this.ivDetailCertification = ivDetailCertification;
    this.likeLayout = likeLayout;
    this.tvDetailReply = tvDetailReply;
    this.viewDetailCommentDivider = viewDetailCommentDivider;
    this.ivDetailInfo = ivDetailInfo;
    this.shareLayout = shareLayout;
    this.ivDetailLike = ivDetailLike;
    this.replyLayout = replyLayout;
    this.ivDetailMore = ivDetailMore;
    this.tvDetailSociety = tvDetailSociety;
    this.reportLayout = reportLayout;
    this.tvDetailStep = tvDetailStep;
    this.tvDetailText = tvDetailText;
    this.ivDetailProfile = ivDetailProfile;
    this.layoutDetailStepWrap = layoutDetailStepWrap;
    this.tvDetailTime = tvDetailTime;
    this.viewDetailProfile = viewDetailProfile;
    this.rlDetailEditorLike = rlDetailEditorLike;
  }

  /**
   * Pass the list's parent as root with attachToRoot false. The row's layout_ params then resolve
   * against that parent, while the adapter, not the inflater, adds the row.
   */
  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root straight away. With a
    // null root, the attach flag has no effect.
    return inflateInternal(inflater, R.layout.item_comment_detail, root, attachToRoot, component);
  }
}
