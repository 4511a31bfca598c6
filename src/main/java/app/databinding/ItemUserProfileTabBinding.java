/*
 * Holds final references to the item_user_profile_tab layout: one LinearLayout and three
 * TextViews. The three-argument inflate adds the default component and forwards to the
 * four-argument form, which has the data-binding library inflate the layout and build the concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUserProfileTabBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final TextView tvItemCount;

  public final TextView tvItemNormal;

  public final TextView tvItemSell;

  /**
   * The three TextView arguments are assigned by position, so tvItemCount, tvItemNormal and
   * tvItemSell must stay in this order.
   */
  protected ItemUserProfileTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView tvItemCount, TextView tvItemNormal,
      TextView tvItemSell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvItemCount = tvItemCount;
    this.tvItemNormal = tvItemNormal;
    this.tvItemSell = tvItemSell;
  }

  public static ItemUserProfileTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the view is returned unattached and root only provides layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_user_profile_tab, root, attachToRoot, component);
  }
}
