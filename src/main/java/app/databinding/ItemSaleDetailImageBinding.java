/*
 * Gives typed access to a sale detail image block: a ViewPager of images, a TabLayout used as a
 * page indicator and a page count text, all inflated from item_sale_detail_image. The three are
 * independent fields, so the caller must keep the indicator and the count text in step with the
 * pager's current page.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ItemSaleDetailImageBinding extends ViewDataBinding {
  public final TabLayout pageIndicator;

  public final TextView pageCountText;

  public final ViewPager imagePager;

  protected ItemSaleDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout pageIndicator, TextView pageCountText, ViewPager imagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.pageCountText = pageCountText;
    this.imagePager = imagePager;
  }

  /**
   * Delegates to the four-argument form with the default binding component; root and attachToRoot
   * behave as in LayoutInflater.inflate.
   */
  public static ItemSaleDetailImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleDetailImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemSaleDetailImageBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_sale_detail_image, root, attachToRoot, component);
  }
}
