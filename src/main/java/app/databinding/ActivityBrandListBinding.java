/*
 * Gives typed access to the views of the activity_brand_list layout, an included actionbar binding
 * and a RecyclerView, once the data-binding runtime has inflated that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ActivityBrandListBinding extends androidx.databinding.ViewDataBinding {
  public final ActionbarBinding actionbar;

  public final androidx.recyclerview.widget.RecyclerView list;

  protected ActivityBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.list = list;
  }

  public static ActivityBrandListBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandListBinding inflateWith(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToParent false the root comes back unattached, and the cast fails
    // if the runtime returns a binding of another type for this layout.
    return (ActivityBrandListBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_brand_list, null, false, component);
  }
}
