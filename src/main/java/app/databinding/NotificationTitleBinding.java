/*
 * Gives access to a divider view and a title TextView of the list_my_notification_previous_title
 * layout, and inflates that layout under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationTitleBinding extends ViewDataBinding {
  public final View divider;

  public final TextView titleText;

  protected NotificationTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
  }

  public static NotificationTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the view is added to root at once. A list adapter must pass false
    // and let the list attach the row; otherwise adding it later fails because it already has a
    // parent.
    return (NotificationTitleBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_notification_previous_title, root, attachToRoot, component);
  }
}
