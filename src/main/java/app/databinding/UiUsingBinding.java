/*
 * Abstract data binding base holding an Actionbar and a GuideSlider as final views, plus a view
 * model and a TabBarConfig that subclasses receive through the two abstract setters. Each subclass
 * decides which setter schedules a rebind; UiUsingBindingImpl rebinds only for the config.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.TabBarConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.GuideSlider;

/**
 * Binding base pairing an Actionbar with a GuideSlider, configured through a TabBarConfig.
 */
public abstract class UiUsingBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final GuideSlider guideSlider;

  protected FwViewModel mViewModel;

  protected TabBarConfig mConfig;

  /**
   * Views are fixed here; the view model and config arrive through the setters.
   */
  protected UiUsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, GuideSlider guideSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.guideSlider = guideSlider;
  }

  /**
   * UiUsingBindingImpl only stores this value and applies nothing to the views.
   */
  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setConfig(TabBarConfig config);
}
