/*
 * Binds a page holding an Actionbar, an ImageSlider, an ImageSliderV1 and a RelativeLayout
 * container, plus four nullable variables. The variables are a ResultCallback of ListEvent, a
 * TabBarConfig, a Carousel and a FwViewModel. The class has no inflate methods, so callers obtain
 * it through DataBindingUtil. Each variable is fed only through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.Carousel;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ImageSlider;
import com.fw.ssoldot.comp.ImageSliderV1;

public abstract class SliderPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageSlider slider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageSliderV1 legacySlider;

  @Bindable
  protected ResultCallback<ListEvent> mComments;

  @Bindable
  protected TabBarConfig mBanner;

  @Bindable
  protected Carousel mSliderItems;

  @Bindable
  protected FwViewModel mModel;

  /**
   * Declared after the variables but assigned first in the constructor.
   */
  @NonNull
  public final Actionbar actionbar;

  /**
   * The parameter order is actionbar, slider, legacySlider, container. This differs from the field
   * declaration order.
   */
  protected SliderPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar,
      ImageSlider slider, ImageSliderV1 legacySlider, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.slider = slider;
    this.legacySlider = legacySlider;
    this.container = container;
  }

  /**
   * Each of the four setters accepts null.
   */
  public abstract void setComments(@Nullable ResultCallback<ListEvent> comments);

  public abstract void setBanner(@Nullable TabBarConfig banner);

  public abstract void setSliderItems(@Nullable Carousel sliderItems);

  public abstract void setModel(@Nullable FwViewModel model);
}
