/*
 * Holds the Material TextInputEditText and TextInputLayout of an input field layout. It is
 * abstract, declares no inflate method and no variables, and only exposes these two views.
 */
package app.databinding;

import android.view.View;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textfield.TextInputEditText editText;

  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText editText,
      com.google.android.material.textfield.TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }
}
