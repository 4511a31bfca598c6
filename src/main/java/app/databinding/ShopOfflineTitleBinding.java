/*
 * Holds the single tvTitle TextView of list_shop_offline_title and inflates that layout. The
 * three-argument inflate passes the default binding component to the deprecated four-argument
 * form, which hands the layout id, parent and attach flag to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ShopOfflineTitleBinding extends ViewDataBinding {
  public final TextView tvTitle;

  protected ShopOfflineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopOfflineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOfflineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument fixes the return type, so callers get the typed binding without a
    // cast.
    return ViewDataBinding.<ShopOfflineTitleBinding>inflateInternal(inflater,
        R.layout.list_shop_offline_title, root, attachToRoot, bindingComponent);
  }
}
