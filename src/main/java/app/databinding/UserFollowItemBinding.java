/*
 * Holds the views of list_user_follow_item, all set once by the constructor. They are two
 * ConstraintLayouts, avatar and verified-icon ImageViews, an action LinearLayout, and three
 * TextViews for name, status and follow count. No variables are declared, so the code that uses
 * this binding fills these views itself. The three-argument inflate supplies the default binding
 * component to the deprecated overload, which calls inflateInternal with the layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class UserFollowItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout followLayout;

  public final ImageView avatarImage;

  public final ImageView verifiedIcon;

  public final LinearLayout actionLayout;

  public final TextView nameView;

  public final TextView statusView;

  public final TextView followCountView;

  protected UserFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout followLayout, ImageView avatarImage,
      ImageView verifiedIcon, LinearLayout actionLayout, TextView nameView, TextView statusView,
      TextView followCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.followLayout = followLayout;
    this.avatarImage = avatarImage;
    this.verifiedIcon = verifiedIcon;
    this.actionLayout = actionLayout;
    this.nameView = nameView;
    this.statusView = statusView;
    this.followCountView = followCountView;
  }

  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row LayoutParams generated by that parent
    // without adding it. This suits an adapter that attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserFollowItemBinding>inflateInternal(inflater,
        R.layout.list_user_follow_item, root, attachToRoot, bindingComponent);
  }
}
