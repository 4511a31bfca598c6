/*
 * Gives typed access to one item_collectible_all list item: a ConstraintLayout container, three
 * images, four rows and ten text views. It also declares seven String variables, from title to
 * count. Their setters are abstract, so how a string reaches a text view is up to the concrete
 * binding the runtime returns from inflate. The protected fields start empty, and nothing in this
 * class reads them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemCollectibleAllBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each String variable starts as null, Java's default for fields. No getter is declared, so only
   * subclasses and classes in this package can read it.
   */
  protected String title;

  protected String subtitle;

  protected String price;

  protected String category;

  protected String status;

  protected String location;

  protected String count;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final android.widget.ImageView thumbnail;

  public final android.widget.ImageView badge;

  public final android.widget.ImageView favoriteIcon;

  public final android.widget.LinearLayout topRow;

  public final android.widget.LinearLayout middleRow;

  public final android.widget.LinearLayout bottomRow;

  public final android.widget.LinearLayout footerRow;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  public final android.widget.TextView priceView;

  public final android.widget.TextView categoryView;

  public final android.widget.TextView statusView;

  public final android.widget.TextView locationView;

  public final android.widget.TextView countView;

  /**
   * extraView, dateView and tagView have no variable of the same name among the seven declared
   * here.
   */
  public final android.widget.TextView extraView;

  public final android.widget.TextView dateView;

  public final android.widget.TextView tagView;

  protected ItemCollectibleAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView thumbnail,
      android.widget.ImageView badge, android.widget.ImageView favoriteIcon,
      android.widget.LinearLayout topRow, android.widget.LinearLayout middleRow,
      android.widget.LinearLayout bottomRow, android.widget.LinearLayout footerRow,
      android.widget.TextView titleView, android.widget.TextView subtitleView,
      android.widget.TextView priceView, android.widget.TextView categoryView,
      android.widget.TextView statusView, android.widget.TextView locationView,
      android.widget.TextView countView, android.widget.TextView extraView,
      android.widget.TextView dateView, android.widget.TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.favoriteIcon = favoriteIcon;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.footerRow = footerRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.categoryView = categoryView;
    this.statusView = statusView;
    this.locationView = locationView;
    this.countView = countView;
    this.extraView = extraView;
    this.dateView = dateView;
    this.tagView = tagView;
  }

  public static ItemCollectibleAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectibleAllBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent only supplies layout params and the item root is returned
    // detached; with true the root is added to parent immediately.
    return (ItemCollectibleAllBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_collectible_all, parent, attachToParent, component);
  }

  /**
   * Abstract: a concrete subclass supplies the body, and this type fixes only the signature, so
   * nothing here rejects a null title.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPrice(String price);

  public abstract void setCategory(String category);

  public abstract void setStatus(String status);

  public abstract void setLocation(String location);

  public abstract void setCount(String count);
}
