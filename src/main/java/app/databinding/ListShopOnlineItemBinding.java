/*
 * Gives typed access to one list_shop_online_item layout: a ConstraintLayout container, a
 * thumbnail and a badge image, two LinearLayout rows, five RelativeLayout rows, title, subtitle
 * and price text views, and two dividers. No variables are declared, so the fields are the only
 * handle on the views. The abstract base keeps the references, while inflate returns the concrete
 * binding the runtime builds for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListShopOnlineItemBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final android.widget.ImageView thumbnail;

  public final android.widget.LinearLayout leftRow;

  public final android.widget.LinearLayout rightRow;

  public final android.widget.RelativeLayout topRow;

  public final android.widget.RelativeLayout bottomRow;

  public final android.widget.RelativeLayout sideRow;

  public final android.widget.RelativeLayout extraRow;

  public final android.widget.RelativeLayout footerRow;

  public final android.widget.ImageView badge;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  public final android.widget.TextView priceView;

  public final android.view.View topDivider;

  public final android.view.View bottomDivider;

  /**
   * Takes the fifteen views in a fixed order that the concrete subclass must match. Swapping two
   * arguments of the same type, such as two RelativeLayout rows, still compiles but wires the
   * wrong view to a field.
   */
  protected ListShopOnlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView thumbnail,
      android.widget.LinearLayout leftRow, android.widget.LinearLayout rightRow,
      android.widget.RelativeLayout topRow, android.widget.RelativeLayout bottomRow,
      android.widget.RelativeLayout sideRow, android.widget.RelativeLayout extraRow,
      android.widget.RelativeLayout footerRow, android.widget.ImageView badge,
      android.widget.TextView titleView, android.widget.TextView subtitleView,
      android.widget.TextView priceView, android.view.View topDivider,
      android.view.View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.sideRow = sideRow;
    this.extraRow = extraRow;
    this.footerRow = footerRow;
    this.badge = badge;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public static ListShopOnlineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListShopOnlineItemBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false the item root is left detached, and parent is used only for layout
    // params.
    return (ListShopOnlineItemBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_shop_online_item, parent, attachToParent, component);
  }
}
