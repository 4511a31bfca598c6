/*
 * Holds the icon, label text and count text of one tab in a personal item list, with inflate
 * helpers that build the tab and return this binding. It has no bindable variables, so a caller
 * writes the label and count straight into the TextViews.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyItemTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView countText;

  /**
   * The three views are stored in final fields, so each stays tied to this one inflated tab.
   */
  protected MyItemTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView labelText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelText = labelText;
    this.countText = countText;
  }

  @NonNull
  public static MyItemTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyItemTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_item_tab under root and returns the binding for its root view.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_my_item_tab, root, attachToRoot, component);
  }
}
