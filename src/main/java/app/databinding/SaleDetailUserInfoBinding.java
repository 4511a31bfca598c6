/*
 * Binds the seller-information block of a sale detail screen: two profile images, a sale-status
 * layout, date, follower, post-count and nickname texts, and a profile area, plus a bindable
 * nickname. inflate builds it from the item layout. The three-argument form passes the default
 * binding component to the four-argument form.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SaleDetailUserInfoBinding extends ViewDataBinding {
  /**
   * profileImageView and profileImage are both ImageViews with similar names. Only their position
   * in the constructor tells them apart.
   */
  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout saleStatusLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView followerView;

  @NonNull
  public final TextView postCountView;

  @NonNull
  public final TextView nicknameText;

  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast it.
   */
  @NonNull
  public final View profileLayout;

  @Bindable
  protected String nickname;

  /**
   * The TextViews dateText, followerView, postCountView and nicknameText must be passed in exactly
   * this order. Swapping any two would still compile.
   */
  protected SaleDetailUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImageView, ImageView profileImage, LinearLayout saleStatusLayout,
      TextView dateText, TextView followerView, TextView postCountView,
      TextView nicknameText, View profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.profileImage = profileImage;
    this.saleStatusLayout = saleStatusLayout;
    this.dateText = dateText;
    this.followerView = followerView;
    this.postCountView = postCountView;
    this.nicknameText = nicknameText;
    this.profileLayout = profileLayout;
  }

  /**
   * Accepts null. The subclass decides what nicknameText shows in that case.
   */
  public abstract void setNickname(@Nullable String nickname);

  @NonNull
  public static SaleDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the block is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sale_detail_user_info, root, attachToRoot, component);
  }
}
