/*
 * Holds a TextView used as a private-price button and a divider view. The inflate helpers build
 * the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PricePrivateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView privateButton;
  @NonNull
  public final View divider;

  protected PricePrivateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privateButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateButton = privateButton;
    this.divider = divider;
  }

  @NonNull
  public static PricePrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PricePrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates ui_item_price_private with no parent and no attachment, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_item_price_private, null, false, component);
  }
}
