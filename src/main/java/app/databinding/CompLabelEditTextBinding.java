/*
 * Holds the views of a labelled text input, which the subclass constructor sets once: an edit
 * field, a label, a counter and a clear button. Title, hint and subtitle are bindable strings that
 * subclasses store and apply through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a labelled text input with a counter; title, hint and subtitle are set
 * through the abstract setters.
 */
public abstract class CompLabelEditTextBinding
  extends ViewDataBinding {
  @NonNull
  public final EditText editText;
  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageButton clearButton;
  @Bindable
  protected String title;
  @Bindable
  protected String hint;
  @NonNull
  public final TextView labelText;
  @Bindable
  protected String subtitle;

  /**
   * Arguments arrive as editText, labelText, counterText, clearButton; labelText and counterText
   * share a type, so a swap compiles but binds the wrong view.
   */
  protected CompLabelEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView labelText, TextView counterText, ImageButton clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.labelText = labelText;
    this.counterText = counterText;
    this.clearButton = clearButton;
  }

  /**
   * Null is accepted for each of these text values.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setHint(@Nullable String hint);

  public abstract void setSubtitle(@Nullable String subtitle);
}
