/*
 * Gives typed access to the views of the item_auction_content layout and carries one bindable
 * string, label. A caller inflates through the static inflate methods, which route into
 * ViewDataBinding.inflateInternal with that layout resource. It then writes to the brand, price
 * and text views through the final fields and supplies label through setLabel. Because setLabel is
 * abstract, a concrete subclass decides how the value reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class AuctionContentItemBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  /**
   * Fields ending in 1, 2 and 3 form image, layout and name triples with matching suffixes, and
   * the More fields form a fourth such set; keep the suffixes aligned when handling one slot.
   */
  @NonNull
  public final ImageView ivBrandImage1;

  @NonNull
  public final ImageView ivBrandImage2;

  @NonNull
  public final ImageView ivBrandImage3;

  @NonNull
  public final ImageView ivBrandMore;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivDirectPriceIcon;

  @NonNull
  public final LinearLayout llBrand1;

  @NonNull
  public final LinearLayout llBrand2;

  @NonNull
  public final LinearLayout llBrand3;

  @NonNull
  public final LinearLayout llBrandMore;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvBrandMore;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDirectPrice;

  @NonNull
  public final TextView text7;

  /**
   * Many arguments share a type, so a swapped argument in a subclass call still compiles and
   * silently wires the wrong view to a field; the order here is the contract.
   */
  protected AuctionContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBrandImage1, ImageView ivBrandImage2, ImageView ivBrandImage3, ImageView ivBrandMore, ImageView ivPriceIcon,
      ImageView ivDirectPriceIcon, LinearLayout llBrand1, LinearLayout llBrand2, LinearLayout llBrand3, LinearLayout llBrandMore,
      LinearLayout row5, LinearLayout llBrand, LinearLayout row7, TextView tvBrandName1, TextView tvBrandName2,
      TextView tvBrandName3, TextView tvBrandMore, TextView tvDetailContent, TextView tvDirectPrice, TextView text7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandImage1 = ivBrandImage1;
    this.ivBrandImage2 = ivBrandImage2;
    this.ivBrandImage3 = ivBrandImage3;
    this.ivBrandMore = ivBrandMore;
    this.ivPriceIcon = ivPriceIcon;
    this.ivDirectPriceIcon = ivDirectPriceIcon;
    this.llBrand1 = llBrand1;
    this.llBrand2 = llBrand2;
    this.llBrand3 = llBrand3;
    this.llBrandMore = llBrandMore;
    this.row5 = row5;
    this.llBrand = llBrand;
    this.row7 = row7;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvBrandMore = tvBrandMore;
    this.tvDetailContent = tvDetailContent;
    this.tvDirectPrice = tvDirectPrice;
    this.text7 = text7;
  }

  @NonNull
  public static AuctionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuctionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When reached from the shorter overload, component is whatever
    // DataBindingUtil.getDefaultComponent returns, which is null until
    // DataBindingUtil.setDefaultComponent is called; root and attachToRoot keep LayoutInflater's
    // meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_auction_content, root, attachToRoot, component);
  }

  public abstract void setLabel(@Nullable String label);
}
