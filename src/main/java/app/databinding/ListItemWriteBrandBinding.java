/*
 * Binds a row of a brand image, a brand name and their enclosing LinearLayout, inflated against a
 * parent. It has no bindable variables.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ListItemWriteBrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final TextView brandName;

  /**
   * The three parameters have three different types, so passing them in the wrong order fails to
   * compile instead of mis-wiring.
   */
  protected ListItemWriteBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage, LinearLayout brandLayout, TextView brandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.brandLayout = brandLayout;
    this.brandName = brandName;
  }

  @NonNull
  public static ListItemWriteBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, or null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWriteBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_write_brand under the given root and attach flag.
    return inflateInternal(inflater, R.layout.list_item_write_brand, root, attachToRoot, component);
  }
}
