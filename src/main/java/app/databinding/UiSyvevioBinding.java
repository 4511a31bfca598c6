/*
 * Declares the view references and variables for a screen with an action bar and a list; the
 * constructor stores both views once, and the abstract setters leave storing and rebinding to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.FloatingButtonConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListSyvevio;

/**
 * Base binding for an article list screen with an action bar and a list view.
 */
public abstract class UiSyvevioBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final ListSyvevio list;

  protected FwViewModel viewModel;

  protected FloatingButtonConfig floatingButtonConfig;

  /**
   * Typed for list events, so an input-event callback cannot be assigned here.
   */
  protected ResultCallback<ListEvent> listCallback;

  /**
   * Only two views are bound; the floating button configuration is passed as data, not as a view.
   */
  protected UiSyvevioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ListSyvevio list) {
    // The parent call must come first, and each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.list = list;
  }

  /**
   * The list callback and view model are applied on the next binding pass after being set.
   */
  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setFloatingConfig(FloatingButtonConfig floatingButtonConfig);

  public abstract void setListener(ResultCallback<ListEvent> listCallback);
}
