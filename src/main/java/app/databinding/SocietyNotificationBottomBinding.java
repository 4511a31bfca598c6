/*
 * Binds the list_my_notification_detail_society_bottom layout, exposing an icon image, a bottom
 * LinearLayout and a message text so callers can fill them directly. It declares no bindable
 * variables, so the caller sets values on these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SocietyNotificationBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView messageText;

  /**
   * The view arguments arrive in icon, layout, text order and are assigned in that order after the
   * base constructor records the root.
   */
  protected SocietyNotificationBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout bottomLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static SocietyNotificationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SocietyNotificationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result of inflateInternal is cast to this class at the return, so the resource
    // must be the one this binding belongs to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_my_notification_detail_society_bottom, root, attachToRoot, component);
  }
}
