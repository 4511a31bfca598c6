/*
 * Abstract data binding base for a screen with one Actionbar view, plus a @Bindable spinner config
 * and view model. Subclasses implement setModel. In UiWithdrawSuccessBindingImpl the model serves
 * the button click, while the spinner config is what reaches the actionbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Binding with a single Actionbar view plus bindable spinner config and model.
 */
public abstract class UiWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  /**
   * No setter is declared here for spinnerConfig, so only setModel is exposed.
   */
  @Bindable
  protected SpinnerConfig mSpinnerConfig;

  @Bindable
  protected FwViewModel mModel;

  /**
   * The local field count is forwarded to ViewDataBinding unchanged; the Impl subclass passes 0.
   */
  protected UiWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Actionbar actionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
  }

  /**
   * The model setter is the only abstract setter; the subclass applies the value to the actionbar.
   */
  public abstract void setModel(@Nullable FwViewModel model);
}
