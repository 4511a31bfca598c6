/*
 * Gives the list_item_comment_detail row typed access to thirty views. They include a CheckBox,
 * ImageViews and RoundedImageView instances from the roundedimageview library, several
 * LinearLayouts, two RelativeLayouts, TextViews and a spacer View. Inflation goes through
 * ViewDataBinding.inflateInternal; the concrete binding it returns calls the protected
 * constructor, which stores every view once in a final field. No bindable variables are declared,
 * so this class only exposes views.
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
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemCommentDetailBinding extends ViewDataBinding {
  public final CheckBox cbDetailLike;

  public final FrameLayout flDetailImageWrapLayout;

  public final ImageView ivDetailCertification;

  public final ImageView ivDetailInfo;

  public final ImageView ivDetailLikeGuest;

  public final ImageView ivDetailMore;

  public final ImageView image5;

  public final LinearLayout llDetailCommentLayout;

  public final LinearLayout llDetailCommentLike;

  public final LinearLayout actionLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  /**
   * RoundedImageView comes from the roundedimageview library rather than the platform, so this row
   * needs that library on the classpath.
   */
  public final RoundedImageView rivDetailComment;

  public final RoundedImageView rivDetailEditorLike;

  public final RoundedImageView rivDetailEditorLikeNone;

  public final RoundedImageView rivDetailProfile;

  public final RoundedImageView rivDetailProfileBorderStep;

  /**
   * One of two RelativeLayout fields; the other, rlDetailEditorLike, is declared last rather than
   * next to it.
   */
  public final RelativeLayout rootLayout;

  public final TextView name;

  public final TextView tvDetailDate;

  public final TextView content;

  public final TextView tvDetailLikeCount;

  public final TextView tvDetailReply;

  public final TextView tvDetailSociety;

  public final TextView tvDetailStep;

  public final TextView tvDetailText;

  public final TextView tvDetailUserName;

  public final View viewDetailBottomSpace;

  /**
   * Declared after the spacer view and passed last to the constructor, so it sits outside the
   * grouping by type that the other fields follow.
   */
  public final RelativeLayout rlDetailEditorLike;

  /**
   * The parameters are grouped by view type, except for the final RelativeLayout. With eight
   * TextViews and five RoundedImageViews in a row, position alone decides which view lands in
   * which field. Swapping two views of the same type still compiles and silently wires them to the
   * wrong fields.
   */
  protected ListItemCommentDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CheckBox cbDetailLike, final FrameLayout flDetailImageWrapLayout, final ImageView ivDetailCertification,
      final ImageView ivDetailInfo, final ImageView ivDetailLikeGuest, final ImageView ivDetailMore, final ImageView image5,
      final LinearLayout llDetailCommentLayout, final LinearLayout llDetailCommentLike, final LinearLayout actionLayout,
      final LinearLayout bodyLayout, final LinearLayout footerLayout, final LinearLayout headerLayout,
      final RoundedImageView rivDetailComment, final RoundedImageView rivDetailEditorLike, final RoundedImageView rivDetailEditorLikeNone,
      final RoundedImageView rivDetailProfile, final RoundedImageView rivDetailProfileBorderStep, final RelativeLayout rootLayout,
      final TextView name, final TextView tvDetailDate, final TextView content, final TextView tvDetailLikeCount,
      final TextView tvDetailReply, final TextView tvDetailSociety, final TextView tvDetailStep, TextView tvDetailText, TextView tvDetailUserName, View viewDetailBottomSpace, RelativeLayout rlDetailEditorLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDetailLike = cbDetailLike;
    this.flDetailImageWrapLayout = flDetailImageWrapLayout;
    this.ivDetailCertification = ivDetailCertification;
    this.ivDetailInfo = ivDetailInfo;
    this.ivDetailLikeGuest = ivDetailLikeGuest;
    this.ivDetailMore = ivDetailMore;
    this.image5 = image5;
    this.llDetailCommentLayout = llDetailCommentLayout;
    this.llDetailCommentLike = llDetailCommentLike;
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.rivDetailComment = rivDetailComment;
    this.rivDetailEditorLike = rivDetailEditorLike;
    this.rivDetailEditorLikeNone = rivDetailEditorLikeNone;
    this.rivDetailProfile = rivDetailProfile;
    this.rivDetailProfileBorderStep = rivDetailProfileBorderStep;
    this.rootLayout = rootLayout;
    this.name = name;
    this.tvDetailDate = tvDetailDate;
    this.content = content;
    this.tvDetailLikeCount = tvDetailLikeCount;
    this.tvDetailReply = tvDetailReply;
    this.tvDetailSociety = tvDetailSociety;
    this.tvDetailStep = tvDetailStep;
    this.tvDetailText = tvDetailText;
    this.tvDetailUserName = tvDetailUserName;
    this.viewDetailBottomSpace = viewDetailBottomSpace;
    this.rlDetailEditorLike = rlDetailEditorLike;
  }

  @NonNull
  @Deprecated
  public static ListItemCommentDetailBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // When parent is given it supplies layout params for the row root even with attachToParent
    // false. A list that attaches rows itself can therefore pass false and still get correctly
    // sized rows.
    return (ListItemCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_comment_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemCommentDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so the caller passes only inflater, parent and
    // the attach flag.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
