/*
 * Exposes the title and date text views of the notification detail title row and inflates
 * R.layout.list_my_notification_detail_title. With no bindable variables or setters, text is set
 * directly on titleView and dateText after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class NotificationDetailTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView dateText;

  protected NotificationDetailTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dateText = dateText;
  }

  /**
   * Each call inflates a fresh row and a new binding, and passing the default component lets any
   * binding adapters registered on it apply.
   */
  public static NotificationDetailTitleBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return NotificationDetailTitleBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDetailTitleBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_my_notification_detail_title, container, attachToContainer, bindingComponent);
  }
}
