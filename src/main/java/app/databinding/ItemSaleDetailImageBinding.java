package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for a tab strip, a title and a pager showing sale detail images.
 */
public abstract class ItemSaleDetailImageBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final TextView titleView;

  public final ViewPager viewPager;

  protected ItemSaleDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView titleView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component; the caller decides whether the result joins root
   * immediately.
   */
  public static ItemSaleDetailImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleDetailImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on item_sale_detail_image being generated for this class.
    return (ItemSaleDetailImageBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_sale_detail_image, root, attachToRoot, component);
  }
}
