/*
 * Wraps a layout holding a single Banners view and keeps one bound value, items, a ResultCallback
 * of ListEvent passed through the abstract setItems. inflate uses the default binding component
 * and inflates R.layout.comp_news_banner with no parent and without attaching, so the caller
 * decides where the returned root goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Banners;

public abstract class NewsBannerBinding extends ViewDataBinding {
  public final Banners bannerView;

  protected ResultCallback<ListEvent> items;

  protected NewsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banners bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  public abstract void setItems(ResultCallback<ListEvent> items);

  public static NewsBannerBinding inflate(LayoutInflater inflater) {
    return NewsBannerBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsBannerBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.comp_news_banner, null, false, bindingComponent);
  }
}
