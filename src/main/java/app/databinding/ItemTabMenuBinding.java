/*
 * Gives typed access to the item_tab_menu layout, a ConstraintLayout container and an included
 * label binding exposed as tabItem, and inflates that layout through the data-binding runtime. It
 * declares no variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemTabMenuBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final SimpleLabelBinding tabItem;

  protected ItemTabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      SimpleLabelBinding tabItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabItem = tabItem;
  }

  public static ItemTabMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabMenuBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false the root is returned detached, and parent is used only for layout
    // params.
    return (ItemTabMenuBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_tab_menu, parent, attachToParent, component);
  }
}
