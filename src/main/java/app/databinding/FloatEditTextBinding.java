/*
 * Pairs two FloatEditText fields with two bindable variables, a paging callback over InputEvent
 * and an FwViewModel; a concrete subclass implements both setters and keeps the values in the
 * protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.FloatEditText;

public abstract class FloatEditTextBinding extends ViewDataBinding {
  @NonNull
  public final FloatEditText firstInput;

  @NonNull
  public final FloatEditText secondInput;

  @Bindable
  protected ResultCallback<InputEvent> inputPaging;

  @Bindable
  protected FwViewModel inputFilter;

  protected FloatEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatEditText firstInput, FloatEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  /**
   * Null is accepted per the annotation; the value lands in inputPaging for the subclass to use.
   */
  public abstract void setInputPaging(@Nullable ResultCallback<InputEvent> inputPaging);

  public abstract void setInputFilter(@Nullable FwViewModel inputFilter);
}
