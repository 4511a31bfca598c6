/*
 * Gives typed access to an image item built from a ViewPager, a TabLayout indicator and a title
 * text view, inflated from R.layout.item_news_detail_image. It has no bindable variables: the
 * views are fixed in the constructor and filled by the caller.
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

public abstract class NewsDetailImageBinding extends ViewDataBinding {
  public final TabLayout indicator;

  public final TextView title;

  public final ViewPager pager;

  protected NewsDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, TextView title, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.title = title;
    this.pager = pager;
  }

  /**
   * Forwards with the default binding component, which is null unless one was registered;
   * container and attachToContainer go to the inflater as given.
   */
  public static NewsDetailImageBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return NewsDetailImageBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailImageBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_detail_image, container, attachToContainer, bindingComponent);
  }
}
