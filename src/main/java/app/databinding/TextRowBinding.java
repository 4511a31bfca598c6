/*
 * Holds a LinearLayout container and a TextView label and declares one String variable, text,
 * whose abstract setter leaves how the text is shown to a concrete subclass.
 */
package app.databinding;

import android.view.View;

public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {
  protected String text;

  public final android.widget.LinearLayout container;

  public final android.widget.TextView label;

  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setText(String text);
}
