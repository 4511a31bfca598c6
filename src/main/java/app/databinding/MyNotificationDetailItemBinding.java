/*
 * Binds one content row of a notification detail list: an image and a text. The caller obtains it
 * from inflate and then sets both views directly, because no bindable variables exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyNotificationDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView contentText;

  protected MyNotificationDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.contentText = contentText;
  }

  @NonNull
  public static MyNotificationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyNotificationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_my_notification_detail_content. attachToRoot decides whether the row is added
    // to root immediately or only takes its layout params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_notification_detail_content, root, attachToRoot, component);
  }
}
