package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding made of three included SimpleLabelBinding layouts.
 */
public abstract class ThreeItemBinding extends ViewDataBinding {
  public final SimpleLabelBinding first;

  public final SimpleLabelBinding second;

  public final SimpleLabelBinding third;

  /**
   * Each included binding is built by the subclass before this runs.
   */
  protected ThreeItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final SimpleLabelBinding first, final SimpleLabelBinding second, final SimpleLabelBinding third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
