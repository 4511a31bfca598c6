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

/**
 * Binding for the list_other_user_profile header, with counts, rating and location text views.
 */
public abstract class ListOtherUserProfileBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView avatar;

  public final LinearLayout statsLayout;

  public final LinearLayout followLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout tagLayout;

  public final LinearLayout footerLayout;

  public final TextView nickname;

  public final TextView bio;

  public final TextView postCount;

  public final TextView followerCount;

  public final TextView followingCount;

  public final TextView ratingText;

  public final TextView locationText;

  public final View divider;

  /**
   * Stores the views found by the subclass; root here is the layout's own ConstraintLayout field,
   * separate from getRoot.
   */
  protected ListOtherUserProfileBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout root, final ImageView avatar, final LinearLayout statsLayout,
      final LinearLayout followLayout, final LinearLayout actionLayout, final LinearLayout tagLayout,
      final LinearLayout footerLayout, final TextView nickname, final TextView bio, final TextView postCount,
      final TextView followerCount, final TextView followingCount, final TextView ratingText,
      final TextView locationText, final View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.statsLayout = statsLayout;
    this.followLayout = followLayout;
    this.actionLayout = actionLayout;
    this.tagLayout = tagLayout;
    this.footerLayout = footerLayout;
    this.nickname = nickname;
    this.bio = bio;
    this.postCount = postCount;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
    this.ratingText = ratingText;
    this.locationText = locationText;
    this.divider = divider;
  }

  /**
   * Inflates with an explicit component; attachToParent true adds the view to parent and still
   * returns this binding.
   */
  @NonNull
  @Deprecated
  public static ListOtherUserProfileBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    return (ListOtherUserProfileBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_other_user_profile, parent, attachToParent, component);
  }

  /**
   * Default-component variant; keep parent non-null in lists so layout params are applied.
   */
  @NonNull
  public static ListOtherUserProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
