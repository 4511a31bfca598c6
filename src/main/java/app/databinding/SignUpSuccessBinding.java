/*
 * Abstract binding for the sign-up success screen. It keeps the button, two images and two texts
 * handed over by a subclass, and builds itself with inflate from the ui_new_sign_up_success layout
 * using the default binding component. It declares no variables, so it only exposes views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SignUpSuccessBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView topImage;

  public final ImageView bottomImage;

  public final TextView titleText;

  public final TextView messageText;

  protected SignUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView topImage, ImageView bottomImage, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static SignUpSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @Deprecated
  public static SignUpSuccessBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_new_sign_up_success, null, false, component);
  }
}
