/*
 * Gives typed access to the item_home_brand layout: a ConstraintLayout container, an included
 * title binding exposed as brandItem, a RecyclerView named brandList and a divider. It declares no
 * variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemHomeBrandBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * Typed as the included layout's own binding, so its views are reached through that binding's
   * fields rather than by looking them up by id.
   */
  public final LayoutHomeTitleBinding brandItem;

  public final androidx.recyclerview.widget.RecyclerView brandList;

  public final android.view.View divider;

  protected ItemHomeBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      LayoutHomeTitleBinding brandItem,
      androidx.recyclerview.widget.RecyclerView brandList, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.brandItem = brandItem;
    this.brandList = brandList;
    this.divider = divider;
  }

  public static ItemHomeBrandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBrandBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemHomeBrandBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_brand, parent, attachToParent, component);
  }
}
