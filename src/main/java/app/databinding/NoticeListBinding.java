/*
 * Base type for the notice list screen binding. It exposes an Actionbar component together with
 * its ActionbarBinding, a ListNotice component and a text view, and it holds three variables.
 * setViewModel and setListCallback are abstract, and tabBarConfig has no setter among the declared
 * methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListNotice;

public abstract class NoticeListBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final ActionbarBinding actionbarBinding;

  public final ListNotice listNotice;

  public final TextView textView;

  protected FwViewModel viewModel;

  protected TabBarConfig tabBarConfig;

  /**
   * The binding only holds the ListEvent callback; this class never invokes it.
   */
  protected ResultCallback<ListEvent> listCallback;

  protected NoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ActionbarBinding actionbarBinding, ListNotice listNotice,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarBinding = actionbarBinding;
    this.listNotice = listNotice;
    this.textView = textView;
  }

  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setListCallback(ResultCallback<ListEvent> listCallback);
}
