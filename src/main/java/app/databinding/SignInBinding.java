/*
 * Holds thirteen views of ui_new_sign_in, each stored once in a final field by the constructor.
 * They are back and close ImageButtons, a submit Button, a ConstraintLayout form, phone and
 * password EditTexts, a logo ImageView, three LinearLayouts and three TextViews. This class
 * declares no bindable variables, so callers read the inputs and attach listeners through these
 * fields directly. Both inflate forms use a null parent with attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SignInBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final Button submitButton;

  public final ConstraintLayout formLayout;

  /**
   * No variable here feeds or reads these inputs, so the entered phone number and password must be
   * read from the fields, for example with phoneInput.getText().
   */
  public final EditText phoneInput;

  public final EditText passwordInput;

  public final ImageView logoView;

  public final LinearLayout socialLayout;

  public final LinearLayout buttonLayout;

  public final LinearLayout footerLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView hintView;

  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, Button submitButton,
      ConstraintLayout formLayout, EditText phoneInput, EditText passwordInput, ImageView logoView,
      LinearLayout socialLayout, LinearLayout buttonLayout, LinearLayout footerLayout,
      TextView titleView, TextView subtitleView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.logoView = logoView;
    this.socialLayout = socialLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component so screen code need not pass one, while the deprecated
    // overload still accepts an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.ui_new_sign_in, null, false, bindingComponent);
  }
}
