/*
 * Declares the three views of the home title layout as public final fields, filled once from a
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a root layout, one image and one text view; it has no inflate helpers, so instances come
 * only from generic binding lookup.
 */
public abstract class LayoutHomeTitleBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * The subclass passes in the views it mapped, and the first three arguments go straight to
   * ViewDataBinding.
   */
  protected LayoutHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
