/*
 * Exposes the layout and text view of the online shop more row and inflates
 * R.layout.list_shop_online_more. It has no bindable variables, so the caller sets moreText
 * directly after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ShopOnlineMoreBinding extends ViewDataBinding {
  public final LinearLayout moreLayout;

  public final TextView moreText;

  protected ShopOnlineMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout moreLayout, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  /**
   * Uses the default binding component and forwards container and attachToContainer unchanged to
   * the inflater.
   */
  public static ShopOnlineMoreBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return ShopOnlineMoreBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOnlineMoreBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_shop_online_more, container, attachToContainer, bindingComponent);
  }
}
