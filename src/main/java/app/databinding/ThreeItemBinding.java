/*
 * Groups three nested SimpleLabelBinding instances, which the protected constructor stores once;
 * each one exposes the views of its own button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeItemBinding extends ViewDataBinding {
  public final SimpleLabelBinding incTabButton1;

  public final SimpleLabelBinding incTabButton2;

  public final SimpleLabelBinding incTabButton3;

  /**
   * The three arguments share one type, so swapping them compiles but mislabels the buttons.
   */
  protected ThreeItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final SimpleLabelBinding incTabButton1, final SimpleLabelBinding incTabButton2, final SimpleLabelBinding incTabButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTabButton1 = incTabButton1;
    this.incTabButton2 = incTabButton2;
    this.incTabButton3 = incTabButton3;
  }
}
