/*
 * Declares the view references and bound variables for a sign-up form: an action bar, a submit
 * button, two check boxes, four text inputs and a scroll container. The constructor takes the
 * views in a fixed order and stores each once, and the abstract setters leave storing and
 * rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * Abstract binding for a form with four FloatEditText inputs and two check boxes; item and list
 * are bound through the setters below.
 */
public abstract class UiSignUpBinding extends ViewDataBinding {
  protected FwViewModel viewModel;

  /**
   * In the subclass this value is handed to the action bar controller on each matching pass.
   */
  protected SpinnerConfig item;

  /**
   * In the subclass the same callback is set on all four inputs.
   */
  protected ResultCallback<InputEvent> list;

  public final Actionbar actionBar;

  public final Button submitButton;

  /**
   * The subclass fills agreeCheck from the view with id cb_privacy and noticeCheck from cb_terms.
   */
  public final CheckBox agreeCheck;

  public final CheckBox noticeCheck;

  public final FloatEditText nameEdit;

  public final FloatEditText emailEdit;

  /**
   * The subclass tags this input as passwordConfirm.
   */
  public final FloatEditText phoneEdit;

  public final FloatEditText passwordEdit;

  public final NestedScrollView scrollView;

  /**
   * The views are passed in a fixed order that the concrete subclass matches against its binding
   * array.
   */
  protected UiSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionBar, Button submitButton, CheckBox agreeCheck, CheckBox noticeCheck,
      FloatEditText nameEdit, FloatEditText emailEdit, FloatEditText phoneEdit,
      FloatEditText passwordEdit, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.agreeCheck = agreeCheck;
    this.noticeCheck = noticeCheck;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.scrollView = scrollView;
  }

  /**
   * The setters must store the value and request a rebind in the subclass, or the views keep their
   * old values.
   */
  public abstract void setItem(SpinnerConfig item);

  public abstract void setList(ResultCallback<InputEvent> list);

  public abstract void setViewModel(FwViewModel viewModel);
}
