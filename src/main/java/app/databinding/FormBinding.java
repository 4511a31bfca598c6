/*
 * Keeps final references to the views of a form row: a container, title and subtitle texts, an
 * input field, error and helper texts, an image button and a divider. It has no bindable
 * variables, so callers read the input and set the texts directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final EditText inputField;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView helperText;
  @NonNull
  public final View divider;

  /**
   * The argument order puts the button and the input field before the container, which differs
   * from the field order. Callers must follow this parameter list exactly.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, EditText inputField, LinearLayout container, TextView titleText,
      TextView subtitleText, TextView errorText, TextView helperText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.inputField = inputField;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.divider = divider;
  }
}
