/*
 * Exposes a confirm button, a popup container, title, message and notice texts and a divider of
 * the ui_new_sign_up_popup layout. It declares no bindable variables, so callers set the texts and
 * the button's click listener directly. Inflation runs through the one-argument overload, which
 * adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UiNewSignUpPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final View divider;

  protected UiNewSignUpPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, LinearLayout popupLayout, TextView titleText, TextView messageText,
      TextView noticeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.popupLayout = popupLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.noticeText = noticeText;
    this.divider = divider;
  }

  @NonNull
  public static UiNewSignUpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiNewSignUpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent or attach, so the caller places the root, for example as a
    // dialog's content view. The cast holds because this layout id maps to this binding's
    // subclass.
    return (UiNewSignUpPopupBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_new_sign_up_popup, null, false, bindingComponent);
  }
}
