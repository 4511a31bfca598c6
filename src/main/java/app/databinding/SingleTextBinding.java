/*
 * Holds one TextView, named filterButton, which the constructor stores; this class has no inflate
 * helper and no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  public final TextView filterButton;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
  }
}
