/*
 * Exposes an edit form's views (an Actionbar, cancel and confirm buttons, two FloatEditText inputs
 * and an error text) together with five bindable variables the layout can read. State flows in
 * through the abstract setters, one per variable, which a concrete subclass must implement. The
 * @Bindable mark on each protected field gives it an id in the BR class that change notifications
 * use. No inflate helper is declared here, so an instance has to come from DataBindingUtil with
 * the matching layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;
import com.fw.ssoldot.comp.controller.ItemList;

public abstract class FloatEditFormBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel viewState;

  @Bindable
  protected ItemList controller;

  /**
   * A primitive, so it starts false and has no unset state.
   */
  @Bindable
  protected boolean loading;

  /**
   * Shares its type with extraOptionList, but the two are independent variables with separate
   * setters.
   */
  @Bindable
  protected ResultCallback<InputEvent> optionList;

  @Bindable
  protected ResultCallback<InputEvent> extraOptionList;

  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FloatEditText nameInput;

  @NonNull
  public final FloatEditText priceInput;

  @NonNull
  public final TextView errorText;

  protected FloatEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, Button cancelButton, Button confirmButton, FloatEditText nameInput,
      FloatEditText priceInput, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.errorText = errorText;
  }

  /**
   * Object-typed setters accept null, as their annotations state; setLoading takes a primitive and
   * cannot.
   */
  public abstract void setController(@Nullable ItemList controller);

  public abstract void setOptionList(@Nullable ResultCallback<InputEvent> optionList);

  public abstract void setLoading(boolean loading);

  public abstract void setExtraOptionList(@Nullable ResultCallback<InputEvent> extraOptionList);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
