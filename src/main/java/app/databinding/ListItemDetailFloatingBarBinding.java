/*
 * Gives typed access to the list_item_detail_floating_bar layout: likeCheckBox, a ConstraintLayout
 * exposed as root, an icon, an avatar, info and footer rows, title, subtitle and price text views,
 * and a divider. No variables are declared, so the binding only hands out these view references,
 * and checked state and text are read and written on the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListItemDetailFloatingBarBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.CheckBox likeCheckBox;

  /**
   * This field is simply the view passed in this slot, while ViewDataBinding's getRoot() returns
   * the _root given to the constructor, so don't assume the two are the same view.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final android.widget.ImageView iconOne;

  public final android.widget.ImageView avatar;

  public final android.widget.LinearLayout infoRow;

  public final android.widget.LinearLayout footerRow;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  public final android.widget.TextView priceView;

  public final android.view.View divider;

  protected ListItemDetailFloatingBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.CheckBox likeCheckBox,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView iconOne,
      android.widget.ImageView avatar, android.widget.LinearLayout infoRow,
      android.widget.LinearLayout footerRow, android.widget.TextView titleView,
      android.widget.TextView subtitleView, android.widget.TextView priceView,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCheckBox = likeCheckBox;
    this.root = root;
    this.iconOne = iconOne;
    this.avatar = avatar;
    this.infoRow = infoRow;
    this.footerRow = footerRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.divider = divider;
  }

  public static ListItemDetailFloatingBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDetailFloatingBarBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Returns the cast binding; with attachToParent false the inflated root is not added to
    // parent.
    return (ListItemDetailFloatingBarBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_detail_floating_bar, parent, attachToParent, component);
  }
}
