/*
 * Exposes twenty-one views of the list_item_detail_info layout: six images, six LinearLayout rows,
 * eight text views and a divider. The names mix numbered fields with spelled-out counters, so
 * match fields to views by name as they stand, not by position. No bindable variables exist, so
 * callers set content on the fields after inflating through the three-argument overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrandImage1;

  @NonNull
  public final ImageView ivBrandImage2;

  @NonNull
  public final ImageView ivBrandImage3;

  /**
   * Images after the third use spelled-out names, so the sixth image is iconSix, not
   * ivBrandImage6.
   */
  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * There are four tvBrandName text views but three ivBrandImage images, so the two sets do not
   * pair one to one.
   */
  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvBrandName4;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final View divider;

  /**
   * Parameter order matches the field order: six images, six rows, eight texts, then the divider.
   * A subclass must pass the views in this order.
   */
  protected ListItemDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBrandImage1, ImageView ivBrandImage2, ImageView ivBrandImage3, ImageView iconFour,
      ImageView iconFive, ImageView iconSix, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      TextView tvBrandName1, TextView tvBrandName2, TextView tvBrandName3, TextView tvBrandName4,
      TextView labelThree, TextView valueThree, TextView labelFour, TextView valueFour,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandImage1 = ivBrandImage1;
    this.ivBrandImage2 = ivBrandImage2;
    this.ivBrandImage3 = ivBrandImage3;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvBrandName4 = tvBrandName4;
    this.labelThree = labelThree;
    this.valueThree = valueThree;
    this.labelFour = labelFour;
    this.valueFour = valueFour;
    this.divider = divider;
  }

  @NonNull
  public static ListItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When used as a RecyclerView item, pass attachToParent false, because RecyclerView attaches
    // the view itself.
    return (ListItemDetailInfoBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_detail_info, parent, attachToParent, bindingComponent);
  }
}
