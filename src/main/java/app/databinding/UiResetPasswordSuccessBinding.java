/*
 * Declares the action bar reference and three bound values (a view model, a spinner configuration
 * and a title) for a screen whose concrete subclass supplies the inflated action bar and
 * implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Base binding for an action bar driven by a view model, a spinner configuration and a title.
 */
public abstract class UiResetPasswordSuccessBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  protected FwViewModel viewModel;

  protected SpinnerConfig spinnerConfig;

  protected String title;

  protected UiResetPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar) {
    // Base setup runs first, and the final action bar field is assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
  }

  /**
   * Each setter only records its value and schedules a rebind in the concrete class.
   */
  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setSpinnerConfig(SpinnerConfig spinnerConfig);

  public abstract void setTitle(String title);
}
