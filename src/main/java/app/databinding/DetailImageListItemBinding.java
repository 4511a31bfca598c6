/*
 * Gives typed access to a list item made of a ViewPager, a TabLayout indicator, a label and a
 * divider, and inflates it from R.layout.list_item_detail_image. It declares no bindable
 * variables, so callers fill the views directly. Pairing the indicator with the pager is not done
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

public abstract class DetailImageListItemBinding extends ViewDataBinding {
  public final TabLayout indicator;

  public final TextView label;

  public final View divider;

  public final ViewPager pager;

  protected DetailImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, TextView label, View divider, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.label = label;
    this.divider = divider;
    this.pager = pager;
  }

  /**
   * Supplies the default binding component and passes container and attachToContainer to the
   * inflater unchanged.
   */
  public static DetailImageListItemBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return DetailImageListItemBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailImageListItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_detail_image, container, attachToContainer, bindingComponent);
  }
}
