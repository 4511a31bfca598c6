/*
 * Gives typed access to the two views of the list_my_notification_detail_society_title layout, an
 * ImageView icon and a TextView title, and inflates that layout through the data-binding runtime.
 * It declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListMyNotificationDetailSocietyTitleBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView icon;

  public final android.widget.TextView title;

  protected ListMyNotificationDetailSocietyTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public static ListMyNotificationDetailSocietyTitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMyNotificationDetailSocietyTitleBinding inflateWith(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // Parent supplies layout params, and the root is added to it only when attachToParent is true.
    // The cast assumes the runtime maps this layout to this class.
    return (ListMyNotificationDetailSocietyTitleBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_notification_detail_society_title, parent, attachToParent, component);
  }
}
