/*
 * Gives typed access to every view in the item_comment_pick layout, a row made of a CheckBox,
 * image and rounded-image views, nested containers, text labels and plain spacer views. The static
 * inflate methods have the data-binding library inflate the layout and build the concrete
 * subclass. That subclass passes all views to the protected constructor, which stores each one in
 * a final field. Beyond those view references the class holds no state and declares no bound
 * variables.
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

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCommentPickBinding extends ViewDataBinding {
  /**
   * The only CheckBox in the row, so it is the one field here that carries a checked state of its
   * own.
   */
  public final CheckBox cbPickLike;

  public final FrameLayout flPickImageWrapLayout;

  public final ImageView ivPickCertification;

  public final ImageView ivPickInfo;

  public final ImageView ivPickLoginLike;

  public final ImageView ivPickMore;

  public final ImageView ivPickParent;

  public final LinearLayout llPickCommentLayout;

  public final LinearLayout llPickCommentLike;

  public final LinearLayout llPickContent;

  /**
   * The LinearLayout fields named by ordinal have no other handle in this class. Code must reach
   * them by these names, in the order the constructor assigns them.
   */
  public final LinearLayout fourthLinearLayout;

  public final LinearLayout fifthLinearLayout;

  public final LinearLayout sixthLinearLayout;

  public final LinearLayout seventhLinearLayout;

  public final LinearLayout eighthLinearLayout;

  /**
   * Five RoundedImageView fields run from here to rivPickProfileBorderStep. Because they share a
   * type, constructor order alone keeps each one on the right element.
   */
  public final RoundedImageView rivPickComment;

  public final RoundedImageView rivPickEditorLike;

  public final RoundedImageView rivPickEditorLikeNone;

  public final RoundedImageView rivPickProfile;

  public final RoundedImageView rivPickProfileBorderStep;

  public final RelativeLayout rlPickEditorLike;

  public final TextView tvPickEditorFixed;

  public final TextView tvPickLikeCount;

  public final TextView tvPickMoreReplies;

  public final TextView tvPickReply;

  public final TextView tvPickSociety;

  public final TextView tvPickStep;

  public final TextView tvPickText;

  public final TextView tvPickTime;

  public final TextView tvPickUserName;

  public final TextView tenthTextView;

  /**
   * Plain View fields such as this one, viewPickMarginBottom and viewPickUserProfile expose only
   * the general View API, such as visibility, sizing and listeners.
   */
  public final View view;

  /**
   * Declared as TextView, not View, so whatever element fills this slot must be a TextView, or the
   * binding cannot be built.
   */
  public final TextView pickSpacer;

  public final View viewPickMarginBottom;

  public final View viewPickUserProfile;

  /**
   * Takes thirty-five view arguments, stored strictly by position. The run of ten TextViews and
   * the trailing View, TextView, View, View sequence can be misordered without any compile error.
   */
  protected ItemCommentPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPickLike, FrameLayout flPickImageWrapLayout, ImageView ivPickCertification,
      ImageView ivPickInfo, ImageView ivPickLoginLike, ImageView ivPickMore,
      ImageView ivPickParent, LinearLayout llPickCommentLayout, LinearLayout llPickCommentLike,
      LinearLayout llPickContent, LinearLayout fourthLinearLayout,
      LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout,
      LinearLayout seventhLinearLayout, LinearLayout eighthLinearLayout,
      RoundedImageView rivPickComment, RoundedImageView rivPickEditorLike,
      RoundedImageView rivPickEditorLikeNone, RoundedImageView rivPickProfile,
      RoundedImageView rivPickProfileBorderStep, RelativeLayout rlPickEditorLike, TextView tvPickEditorFixed,
      TextView tvPickLikeCount, TextView tvPickMoreReplies, TextView tvPickReply,
      TextView tvPickSociety, TextView tvPickStep, TextView tvPickText,
      TextView tvPickTime, TextView tvPickUserName, TextView tenthTextView, View view, TextView pickSpacer, View viewPickMarginBottom, View viewPickUserProfile) {
    // Runs before any field is set, so the superclass sees the root view before the subclass's
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPickLike = cbPickLike;
    this.flPickImageWrapLayout = flPickImageWrapLayout;
    this.ivPickCertification = ivPickCertification;
    this.ivPickInfo = ivPickInfo;
    this.ivPickLoginLike = ivPickLoginLike;
    this.ivPickMore = ivPickMore;
    this.ivPickParent = ivPickParent;
    this.llPickCommentLayout = llPickCommentLayout;
    this.llPickCommentLike = llPickCommentLike;
    this.llPickContent = llPickContent;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.rivPickComment = rivPickComment;
    this.rivPickEditorLike = rivPickEditorLike;
    this.rivPickEditorLikeNone = rivPickEditorLikeNone;
    this.rivPickProfile = rivPickProfile;
    this.rivPickProfileBorderStep = rivPickProfileBorderStep;
    this.rlPickEditorLike = rlPickEditorLike;
    this.tvPickEditorFixed = tvPickEditorFixed;
    this.tvPickLikeCount = tvPickLikeCount;
    this.tvPickMoreReplies = tvPickMoreReplies;
    this.tvPickReply = tvPickReply;
    this.tvPickSociety = tvPickSociety;
    this.tvPickStep = tvPickStep;
    this.tvPickText = tvPickText;
    this.tvPickTime = tvPickTime;
    this.tvPickUserName = tvPickUserName;
    this.tenthTextView = tenthTextView;
    this.view = view;
    this.pickSpacer = pickSpacer;
    this.viewPickMarginBottom = viewPickMarginBottom;
    this.viewPickUserProfile = viewPickUserProfile;
  }

  public static ItemCommentPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component registered through DataBindingUtil, if any, and forwards to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_comment_pick against root. When attachToRoot is false, the row is returned
    // unattached and root only supplies its layout params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_comment_pick, root, attachToRoot, component);
  }
}
