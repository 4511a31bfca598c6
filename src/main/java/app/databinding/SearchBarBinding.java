/*
 * Holds typed references to an ImageButton, an EditText and a LinearLayout container; the class
 * has no listeners or logic, so reading input and reacting to the button happen outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout container;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, EditText input, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.input = input;
    this.container = container;
  }
}
