/*
 * Binds the collectible item layout. It exposes a container, three image views, three row layouts
 * and six text views, and declares five string values (title, subtitle, price, image URL, status),
 * each with its own abstract setter. inflate supplies the default binding component and forwards
 * to inflateWithComponent, which inflates R.layout.item_collectible and returns the binding for
 * the new root. The setters are abstract, so how each string is stored and shown is left to their
 * implementations.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class CollectibleItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView thumbnail;

  public final ImageView badge;

  public final ImageView icon;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView statusView;

  public final TextView countView;

  public final TextView dateView;

  /**
   * Like the other four strings, this field is null by Java default until something assigns it.
   */
  protected String title;

  protected String subtitle;

  protected String price;

  protected String imageUrl;

  protected String status;

  protected CollectibleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView thumbnail, ImageView badge, ImageView icon,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, TextView titleView,
      TextView subtitleView, TextView priceView, TextView statusView, TextView countView,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.icon = icon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.statusView = statusView;
    this.countView = countView;
    this.dateView = dateView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPrice(String price);

  public abstract void setImageUrl(String imageUrl);

  public abstract void setStatus(String status);

  /**
   * Passes the default binding component, which is null unless one was registered, and forwards
   * attachToContainer unchanged. With false, container only supplies layout parameters and the
   * caller adds the root view later.
   */
  public static CollectibleItemBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return CollectibleItemBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectibleItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_collectible, container, attachToContainer, bindingComponent);
  }
}
