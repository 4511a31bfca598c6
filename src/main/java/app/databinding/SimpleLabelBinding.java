/*
 * Keeps one final reference to a TextView named tvButton, assigned once in the constructor; there
 * are no bindable variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvButton;

  protected SimpleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
  }
}
