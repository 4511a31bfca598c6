/*
 * Binds a sign-up form made of four inputs for email, password, password confirmation and name.
 * Each is an EditText in its own LinearLayout with a TextView label. Around them sit four toolbar
 * ImageButtons, a logo, a divider and a submit TextView. There are no bindable variables. Reading
 * what the user typed means calling getText() on the EditText fields, and any check between
 * passwordInput and passwordConfirmInput is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ListSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * EditText.getText() returns an Editable that changes as the user types. Call toString() to keep
   * a snapshot that later edits will not alter.
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordConfirmLabel;

  @NonNull
  public final LinearLayout passwordConfirmLayout;

  @NonNull
  public final EditText passwordConfirmInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View divider;

  /**
   * submitButton is typed as a TextView, not a Button. Clicks reach the caller through a listener
   * set on it.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Same-type parameters sit in runs: four ImageButtons, four EditTexts, four LinearLayouts and
   * four label TextViews. Swapping passwordInput and passwordConfirmInput, for example, compiles
   * and silently binds each field to the other view.
   */
  protected ListSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, ImageButton helpButton,
      ImageButton menuButton, ConstraintLayout container, EditText emailInput,
      EditText passwordInput, EditText passwordConfirmInput, EditText nameInput, ImageView logo,
      View divider, LinearLayout emailLayout, LinearLayout passwordLayout,
      LinearLayout passwordConfirmLayout, LinearLayout nameLayout, TextView emailLabel,
      TextView passwordLabel, TextView passwordConfirmLabel, TextView nameLabel,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.menuButton = menuButton;
    this.container = container;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.passwordConfirmLabel = passwordConfirmLabel;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordConfirmInput = passwordConfirmInput;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.logo = logo;
    this.divider = divider;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ListSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_sign_up. With attachToRoot false, the caller adds the returned root itself.
    return inflateInternal(inflater, R.layout.list_sign_up, root, attachToRoot, component);
  }
}
