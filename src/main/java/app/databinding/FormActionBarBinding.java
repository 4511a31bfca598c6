/*
 * Declares the sign-in form's views and the three variables a subclass binds into them: a
 * SpinnerConfig model, a ResultCallback of InputEvent and a FwViewModel session. The views are
 * fixed at construction and marked non-null. The variables live in protected fields that only the
 * abstract setters, implemented by a subclass, fill; each setter accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * The sign-in form (ui_sign_in): an actionbar, two float edit texts, the confirm button and the failed sign-in text.
 */
public abstract class FormActionBarBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FloatEditText firstInput;

  @NonNull
  public final FloatEditText secondInput;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the value for the subclass to read when it binds. The field is null until the matching
   * setter is called.
   */
  protected SpinnerConfig model;

  protected ResultCallback<InputEvent> items;

  protected FwViewModel session;

  protected FormActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar,
      Button confirmButton,
      FloatEditText firstInput,
      FloatEditText secondInput,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.confirmButton = confirmButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.statusText = statusText;
  }

  public abstract void setModel(@Nullable SpinnerConfig model);

  public abstract void setItems(@Nullable ResultCallback<InputEvent> items);

  public abstract void setSession(@Nullable FwViewModel session);
}
