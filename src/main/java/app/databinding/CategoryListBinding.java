/*
 * Exposes the action bar, ListCategory component, nested scroll container and text view of a
 * category list layout. It also keeps two layout variables: a TabBarConfig header and a
 * ResultCallback of ListEvent items.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListCategory;

public abstract class CategoryListBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final ListCategory category;

  public final NestedScrollView nestedScrollView;

  public final TextView textView;

  /**
   * No setter or inflate helper is declared here, so header and items can be written only by
   * subclasses or same-package code.
   */
  protected TabBarConfig header;

  protected ResultCallback<ListEvent> items;

  protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ListCategory category, NestedScrollView nestedScrollView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.category = category;
    this.nestedScrollView = nestedScrollView;
    this.textView = textView;
  }
}
