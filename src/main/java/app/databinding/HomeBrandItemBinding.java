/*
 * Binds the home brand item layout, R.layout.item_home_brand_item, exposing its root layout, card,
 * logo and name text view. It holds one string, name, received through the abstract setName.
 * inflate adds the default binding component and forwards to inflateWithComponent, which returns a
 * new binding for each inflated row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class HomeBrandItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CardView card;

  public final ImageView logo;

  public final TextView nameView;

  /**
   * Null by Java default until something assigns it.
   */
  protected String name;

  protected HomeBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView card, ImageView logo, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.logo = logo;
    this.nameView = nameView;
  }

  public abstract void setName(String name);

  /**
   * When attachToContainer is true the inflated root is added to container immediately; when
   * false, container is used only to build its layout parameters.
   */
  public static HomeBrandItemBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return HomeBrandItemBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBrandItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_brand_item, container, attachToContainer, bindingComponent);
  }
}
