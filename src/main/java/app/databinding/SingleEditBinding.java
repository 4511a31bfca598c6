/*
 * Abstract binding whose constructor receives an action bar, a button, a floating edit text, a
 * scroll view and a text view. A subclass implements the three setters for the protected
 * variables. Unlike the notification and sign-up success bindings, it has no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * Abstract binding for a single edit field screen; it has the same item, list and viewModel
 * variables as UiSignUpBinding, but item is a TabBarConfig.
 */
public abstract class SingleEditBinding extends ViewDataBinding {
  protected FwViewModel viewModel;

  protected TabBarConfig item;

  /**
   * A callback typed on InputEvent, set through setList; this class itself never reads it.
   */
  protected ResultCallback<InputEvent> list;

  public final Actionbar actionBar;

  public final Button button;

  public final FloatEditText editText;

  public final NestedScrollView scrollView;

  public final TextView textView;

  /**
   * The views are stored in the order given, so a subclass must pass them in the matching
   * parameter order.
   */
  protected SingleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionBar, Button button, FloatEditText editText, NestedScrollView scrollView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.button = button;
    this.editText = editText;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setItem(TabBarConfig item);

  public abstract void setList(ResultCallback<InputEvent> list);

  public abstract void setViewModel(FwViewModel viewModel);
}
