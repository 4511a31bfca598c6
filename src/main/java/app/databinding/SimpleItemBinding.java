/*
 * Holds final references to three views, a ConstraintLayout, an ImageView and a TextView, each set
 * once by the protected constructor. The class declares no inflate helper and no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * Each argument has a distinct type, so passing them out of order fails to compile.
   */
  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
