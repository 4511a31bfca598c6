/*
 * Exposes a RelativeLayout root with title and subtitle TextViews, and keeps titleText and
 * subtitleText for subclasses. No setters are declared, so only subclasses can write the two
 * strings.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding {
  public final RelativeLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Starts null until a subclass assigns it, as does subtitleText.
   */
  protected String titleText;

  protected String subtitleText;

  protected ViewDataBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final RelativeLayout root, final TextView titleView, final TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
