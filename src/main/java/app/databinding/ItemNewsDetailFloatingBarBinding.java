/*
 * Gives typed access to the item_news_detail_floating_bar layout: a LinearLayout container, a
 * TextView label, and top and bottom divider views. It declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemNewsDetailFloatingBarBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout container;

  public final android.widget.TextView label;

  public final android.view.View topDivider;

  public final android.view.View bottomDivider;

  protected ItemNewsDetailFloatingBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout container, android.widget.TextView label,
      android.view.View topDivider, android.view.View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Passes the default component from DataBindingUtil; inflateWith, which takes the component
   * explicitly, is deprecated.
   */
  public static ItemNewsDetailFloatingBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsDetailFloatingBarBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast assumes the runtime maps this layout to this class; if it does not, a
    // ClassCastException is thrown here.
    return (ItemNewsDetailFloatingBarBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_news_detail_floating_bar, parent, attachToParent, component);
  }
}
