/*
 * Holds the views of the list_user_follow_brand_item row: a checkbox, root and content
 * ConstraintLayouts, brand, follow and arrow images, an info layout, brand-name and follower
 * texts, and a divider. Rows are made through the static inflate methods, which pass the layout to
 * ViewDataBinding.inflateInternal. The subclass returned hands each view to the protected
 * constructor, which stores it in a final field. No variables are bindable, so the caller fills
 * the row by working on these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class UserFollowBrandItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final TextView followerText;

  @NonNull
  public final View dividerView;

  /**
   * Ten views arrive positionally, three of them ImageView and two ConstraintLayout, so same-typed
   * arguments given in the wrong order would still compile but bind the wrong views.
   */
  protected UserFollowBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ImageView brandImage, ImageView followIcon, ImageView arrowImage, LinearLayout infoLayout,
      TextView brandNameText, TextView followerText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.brandImage = brandImage;
    this.followIcon = followIcon;
    this.arrowImage = arrowImage;
    this.infoLayout = infoLayout;
    this.brandNameText = brandNameText;
    this.followerText = followerText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static UserFollowBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the possibly null default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UserFollowBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to UserFollowBrandItemBinding at the return; a mismatched layout would
    // throw ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_user_follow_brand_item, root, attachToRoot, component);
  }
}
