/*
 * Holds references to the views of the sign-in popup: a button, two layouts, a title, a subtitle,
 * a message, cancel and confirm labels and a divider. They are assigned once by a concrete
 * subclass's constructor. The inflate methods build the binding from the popup layout without a
 * parent and without attaching it, which leaves placement to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SignInPopupBinding extends ViewDataBinding {
  public final Button signInButton;

  public final ConstraintLayout popupLayout;

  public final LinearLayout contentLayout;

  public final TextView title;

  public final TextView subtitle;

  public final TextView message;

  public final TextView cancelText;

  public final TextView confirmText;

  public final View divider;

  protected SignInPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signInButton, ConstraintLayout popupLayout, LinearLayout contentLayout,
      TextView title, TextView subtitle, TextView message, TextView cancelText,
      TextView confirmText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInButton = signInButton;
    this.popupLayout = popupLayout;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.divider = divider;
  }

  /**
   * Forwards to the two-argument form with the default binding component from DataBindingUtil.
   */
  public static SignInPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, so the caller must add the returned binding's root to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_new_sign_in_pupup, null, false, component);
  }
}
