/*
 * Declares the abstract binding for a screen holding one Actionbar view and two variables; the
 * constructor stores the view once and the subclass implements the setters.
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
 * Binding that carries session and notice into the Actionbar; notice holds a SpinnerConfig.
 */
public abstract class UiSignUpSuccessBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel session;

  @Bindable
  protected SpinnerConfig notice;

  @NonNull
  public final Actionbar actionbar;

  protected UiSignUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
  }

  public abstract void setSession(@Nullable FwViewModel session);

  /**
   * Null is accepted and passed to the layout's expressions.
   */
  public abstract void setNotice(@Nullable SpinnerConfig notice);
}
