/*
 * Wraps the list_shop_offline_map layout and exposes its CustomMapView as mvMap; the static
 * inflate methods create the tree through ViewDataBinding.inflateInternal, and the protected
 * constructor stores the map view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.view.common.CustomMapView;

public abstract class ShopOfflineMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomMapView mvMap;

  protected ShopOfflineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMapView mvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mvMap = mvMap;
  }

  @NonNull
  public static ShopOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed. With attachToRoot false
    // and a non-null root, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShopOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ShopOfflineMapBinding at the return, so the resource must belong to
    // this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_shop_offline_map, root, attachToRoot, component);
  }
}
