/*
 * Abstract data binding base for a form with an action bar, a submit button and three
 * FloatEditText inputs, all public final views set once by the constructor. It also holds three
 * protected variables, user, item and list, for subclasses; no setters or rebind logic are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * Binding for the edit form. Price, title and description all use FloatEditText, so a wrong
 * argument order would compile without any error.
 */
public abstract class UiUpdatePasswordBinding extends ViewDataBinding {
  protected FwViewModel user;

  protected TabBarConfig item;

  protected ResultCallback<InputEvent> list;

  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FloatEditText titleInput;

  @NonNull
  public final FloatEditText descriptionInput;

  @NonNull
  public final FloatEditText priceInput;

  protected UiUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, Button submitButton, FloatEditText titleInput,
      FloatEditText descriptionInput, FloatEditText priceInput) {
    // The local field count tells ViewDataBinding how many observable fields a subclass will
    // track; the views are assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.submitButton = submitButton;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.priceInput = priceInput;
  }
}
