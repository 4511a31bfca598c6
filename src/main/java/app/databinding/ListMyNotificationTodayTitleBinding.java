/*
 * Holds the single TextView of a title row layout, and the caller sets its text directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ListMyNotificationTodayTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Only one view reference is stored. There are no bindable variables.
   */
  protected ListMyNotificationTodayTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ListMyNotificationTodayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyNotificationTodayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_my_notification_today_title. A null root leaves the row's layout_ attributes
    // unresolved.
    return inflateInternal(inflater, R.layout.list_my_notification_today_title, root, attachToRoot, component);
  }
}
