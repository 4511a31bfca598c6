/*
 * Holds references to the views of the shop layout: two cards, four icons, three rows, a content
 * layout, a list and three text labels, all passed once to the constructor by a concrete subclass.
 * The static inflate methods create the binding by inflating that layout with no parent and
 * without attaching it. The caller must therefore add the returned root view to its own hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class ShopBinding extends ViewDataBinding {
  public final CardView cardTop;

  public final CardView cardBottom;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final RelativeLayout contentLayout;

  public final RecyclerView list;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView countText;

  protected ShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, CardView cardBottom, ImageView icon1, ImageView icon2, ImageView icon3,
      ImageView icon4, LinearLayout row1, LinearLayout row2, LinearLayout row3,
      RelativeLayout contentLayout, RecyclerView list, TextView nameText, TextView priceText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.contentLayout = contentLayout;
    this.list = list;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Delegates to the two-argument form with the app-wide default binding component from
   * DataBindingUtil.
   */
  public static ShopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so no parent's layout parameters are applied
    // to the root at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_shop, null, false, component);
  }
}
