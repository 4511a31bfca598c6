/*
 * Exposes the sixteen views of the list_other_user_profile layout through final fields, with no
 * bindable variables. Its static inflate methods hand the layout resource to
 * ViewDataBinding.inflateInternal, which returns the concrete subclass. That subclass's call to
 * the protected constructor must follow the parameter order, since each argument is stored by
 * position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListOtherUserProfileBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView profileImage;

  /**
   * A LinearLayout despite the Button suffix, as are the follower and following list buttons, so
   * only LinearLayout and View methods apply to it.
   */
  public final LinearLayout brandButton;

  public final LinearLayout followerListButton;

  public final LinearLayout followingListButton;

  public final LinearLayout tagLayout;

  public final LinearLayout footerLayout;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView brandCountText;

  public final TextView followerCountText;

  public final TextView followingCountText;

  public final TextView gradeText;

  public final TextView emptyDescriptionText;

  public final View divider;

  /**
   * Unlike the other Button-named fields, this one is a TextView. It is also the last field and
   * the last constructor argument.
   */
  public final TextView followButton;

  /**
   * Seven TextViews come in a row, and an eighth closes the list after the View, so position alone
   * decides each field. Swapping arguments of the same type still compiles.
   */
  protected ListOtherUserProfileBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout rootLayout, final ImageView profileImage, final LinearLayout brandButton,
      final LinearLayout followerListButton, final LinearLayout followingListButton, final LinearLayout tagLayout,
      final LinearLayout footerLayout, final TextView nameText, final TextView descriptionText, final TextView brandCountText,
      final TextView followerCountText, final TextView followingCountText, final TextView gradeText,
      final TextView emptyDescriptionText, final View divider, TextView followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.profileImage = profileImage;
    this.brandButton = brandButton;
    this.followerListButton = followerListButton;
    this.followingListButton = followingListButton;
    this.tagLayout = tagLayout;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.brandCountText = brandCountText;
    this.followerCountText = followerCountText;
    this.followingCountText = followingCountText;
    this.gradeText = gradeText;
    this.emptyDescriptionText = emptyDescriptionText;
    this.divider = divider;
    this.followButton = followButton;
  }

  @NonNull
  @Deprecated
  public static ListOtherUserProfileBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // A non-null parent gives the root its layout params; attachToParent decides whether the root
    // is also added to that parent.
    return (ListOtherUserProfileBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_other_user_profile, parent, attachToParent, component);
  }

  @NonNull
  public static ListOtherUserProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplies DataBindingUtil's default component in place of a caller-chosen one.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
