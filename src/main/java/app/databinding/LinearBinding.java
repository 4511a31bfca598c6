/*
 * Holds one LinearLayout container reference; this binding declares no variables and no inflate
 * helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected LinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
