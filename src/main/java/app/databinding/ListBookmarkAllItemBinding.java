/*
 * Gives typed access to one list_bookmark_all_item layout: three ConstraintLayouts (container,
 * content and card), icon and badge images, info and footer rows, and title and subtitle text
 * views. It declares no variables or setters, so this class binds nothing itself and its fields
 * are the only handle on the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListBookmarkAllItemBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.constraintlayout.widget.ConstraintLayout content;

  public final android.widget.ImageView icon;

  public final android.widget.ImageView badge;

  public final androidx.constraintlayout.widget.ConstraintLayout card;

  public final android.widget.LinearLayout infoRow;

  public final android.widget.LinearLayout footerRow;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  /**
   * Stores each view as found by the runtime; the references are final and stay fixed for the life
   * of the binding.
   */
  protected ListBookmarkAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.constraintlayout.widget.ConstraintLayout content, android.widget.ImageView icon,
      android.widget.ImageView badge, androidx.constraintlayout.widget.ConstraintLayout card,
      android.widget.LinearLayout infoRow, android.widget.LinearLayout footerRow,
      android.widget.TextView titleView, android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.icon = icon;
    this.badge = badge;
    this.card = card;
    this.infoRow = infoRow;
    this.footerRow = footerRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static ListBookmarkAllItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to inflateWith with the default component, which is the same path every inflate
    // method in these bindings takes.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBookmarkAllItemBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Returns a detached root unless attachToParent is true, in which case the root is added to
    // parent before the cast binding is returned.
    return (ListBookmarkAllItemBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_bookmark_all_item, parent, attachToParent, component);
  }
}
