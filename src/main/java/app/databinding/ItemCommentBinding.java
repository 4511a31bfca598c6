/*
 * Declares the typed view references of the comment row, used by callers that set content on the
 * views directly. The generated subclass resolves every view by id and passes all 35 through the
 * protected constructor, which stores each one once in a public final field. The inflate overloads
 * go through ViewDataBinding.inflateInternal with the item_comment resource. The three-argument
 * form only supplies the default component.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the item_comment layout; numbered fields follow the layout's view order, so
 * renumbering breaks callers that use them by index.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
  public final CheckBox cbLike;

  /**
   * Filled by ItemCommentBindingImpl from the cl_comment_empty id (slot 32). The comment item
   * container, cl_comment_item, goes to constraintLayout2 instead.
   */
  public final ConstraintLayout constraintLayout1;

  /**
   * Filled from cl_comment_item, slot 1 in the subclass table.
   */
  public final ConstraintLayout constraintLayout2;

  public final FrameLayout imageWrapLayout;

  public final ImageView ivCertification;

  /**
   * Filled from the iv_editor_like id (slot 20).
   */
  public final ImageView imageView2;

  /**
   * Filled from the iv_empty id (slot 33), part of the empty-state views.
   */
  public final ImageView imageView3;

  public final ImageView ivInfo;

  public final ImageView ivLoginLike;

  public final ImageView ivMore;

  public final LinearLayout llCommentContent;

  public final LinearLayout llCommentLayout;

  public final LinearLayout llCommentLike;

  /**
   * Filled from ll_comment_top (slot 6).
   */
  public final LinearLayout linearLayout4;

  /**
   * Filled from ll_content (slot 5).
   */
  public final LinearLayout linearLayout5;

  /**
   * Filled from ll_view_margin_bottom (slot 26).
   */
  public final LinearLayout linearLayout6;

  public final RoundedImageView rivComment;

  public final RoundedImageView rivEditorLike;

  public final RoundedImageView rivEditorLikeNone;

  public final RoundedImageView rivProfile;

  public final RoundedImageView rivProfileBorderStep;

  public final RelativeLayout rlEditorLike;

  public final TextView tvTime;

  public final TextView tvCommentText;

  /**
   * Filled from tv_empty (slot 34).
   */
  public final TextView textView3;

  public final TextView tvLikeCount;

  public final TextView tvMoreReplies;

  public final TextView tvReply;

  public final TextView tvSociety;

  public final TextView tvStep;

  public final TextView tvUserName;

  /**
   * Filled from view_empty_margin (slot 35).
   */
  public final View view1;

  /**
   * Filled from view_last_margin (slot 31).
   */
  public final View view2;

  /**
   * Filled from view_margin_top (slot 25).
   */
  public final View view3;

  public final View viewProfileArea;

  /**
   * Every view is passed in by the generated subclass after inflation; none of them are looked up
   * here.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLike, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      FrameLayout imageWrapLayout, ImageView ivCertification, ImageView imageView2, ImageView imageView3,
      ImageView ivInfo, ImageView ivLoginLike, ImageView ivMore, LinearLayout llCommentContent,
      LinearLayout llCommentLayout, LinearLayout llCommentLike, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, RoundedImageView rivComment,
      RoundedImageView rivEditorLike, RoundedImageView rivEditorLikeNone,
      RoundedImageView rivProfile, RoundedImageView rivProfileBorderStep,
      RelativeLayout rlEditorLike, TextView tvTime, TextView tvCommentText, TextView textView3,
      TextView tvLikeCount, TextView tvMoreReplies, TextView tvReply, TextView tvSociety,
      TextView tvStep, TextView tvUserName, View view1, View view2, View view3, View viewProfileArea) {
    // _localFieldCount is the number of observed fields the base class tracks; the subclass passes
    // 0 because it watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLike = cbLike;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.imageWrapLayout = imageWrapLayout;
    this.ivCertification = ivCertification;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivInfo = ivInfo;
    this.ivLoginLike = ivLoginLike;
    this.ivMore = ivMore;
    this.llCommentContent = llCommentContent;
    this.llCommentLayout = llCommentLayout;
    this.llCommentLike = llCommentLike;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.rivComment = rivComment;
    this.rivEditorLike = rivEditorLike;
    this.rivEditorLikeNone = rivEditorLikeNone;
    this.rivProfile = rivProfile;
    this.rivProfileBorderStep = rivProfileBorderStep;
    this.rlEditorLike = rlEditorLike;
    this.tvTime = tvTime;
    this.tvCommentText = tvCommentText;
    this.textView3 = textView3;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreReplies = tvMoreReplies;
    this.tvReply = tvReply;
    this.tvSociety = tvSociety;
    this.tvStep = tvStep;
    this.tvUserName = tvUserName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewProfileArea = viewProfileArea;
  }

  /**
   * Inflates item_comment with the default component, as adapters do when they create row views.
   */
  public static ItemCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast assumes item_comment maps to
   * ItemCommentBinding.
   */
  @Deprecated
  public static ItemCommentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemCommentBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_comment, root, attachToRoot, component);
  }
}
