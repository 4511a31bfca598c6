/*
 * Declares the profile form's views and three variable fields for a subclass: a title string, a
 * ResultCallback of InputEvent and a FwViewModel session. The actionbar is held as
 * ActionbarBinding, the binding of an included layout, rather than as a plain view, so its own
 * views are reached through it. No setters are declared here, so the fields stay null unless a
 * subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.databinding.ActionbarBinding;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.FloatEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The profile form (ui_profile): an included actionbar, the avatar, name and email inputs and the submit button in a scroll view.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final FloatEditText nameInput;

  @NonNull
  public final FloatEditText emailInput;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final NestedScrollView scrollView;

  protected String title;

  protected ResultCallback<InputEvent> items;

  protected FwViewModel session;

  /**
   * The parameter order matches the field order. A subclass must pass the mapped views in exactly
   * this order; the two FloatEditText parameters sit next to each other, so swapping them would
   * still compile.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar,
      Button submitButton,
      LinearLayout emailLayout,
      FloatEditText nameInput,
      FloatEditText emailInput,
      RoundedImageView avatarImage,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.submitButton = submitButton;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.avatarImage = avatarImage;
    this.scrollView = scrollView;
  }
}
