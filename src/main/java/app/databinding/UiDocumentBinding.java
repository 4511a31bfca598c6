/*
 * Abstract binding for a screen with an action bar, a title text and a scrolling body. The
 * constructor passes the component, root and local field count to ViewDataBinding and keeps the
 * three views. The brand, title and session variables are only stored through subclass setters;
 * nothing here reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

import app.model.TabBarConfig;

/**
 * Binding holding an Actionbar and a scrolling body, with brand, title and session variables.
 */
public abstract class UiDocumentBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final TextView titleView;

  public final NestedScrollView scrollView;

  protected TabBarConfig brand;

  protected String title;

  /**
   * Same FwViewModel type that other bindings here call invoke on when handling clicks.
   */
  protected FwViewModel session;

  /**
   * Only stores the views; the variables are set through the abstract setters.
   */
  protected UiDocumentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final Actionbar actionbar, final TextView titleView, final NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.titleView = titleView;
    this.scrollView = scrollView;
  }

  /**
   * Each setter accepts null and leaves rebinding to the subclass.
   */
  public abstract void setBrand(@Nullable TabBarConfig brand);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSession(@Nullable FwViewModel session);
}
