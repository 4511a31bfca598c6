/*
 * Exposes the title and subtitle texts, a divider and an info button of the list_shop_online_title
 * layout, inflated through the three-argument overload with the default binding component.
 */
package app.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListShopOnlineTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  public final ImageView infoButton;

  /**
   * Stores the four views found in the inflated tree, while super holds the root.
   */
  protected ListShopOnlineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View divider, ImageView infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.infoButton = infoButton;
  }

  @NonNull
  public static ListShopOnlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShopOnlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Pass attachToParent false when a RecyclerView or similar container will add the root itself.
    return (ListShopOnlineTitleBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_shop_online_title, parent, attachToParent, bindingComponent);
  }
}
