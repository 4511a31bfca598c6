/*
 * Holds two ImageViews and a name TextView from list_my_notification_detail_society_content, each
 * set once in the constructor. The three-argument inflate supplies the default binding component
 * and forwards to the deprecated four-argument form. That form inflates the layout through
 * inflateInternal and returns the typed binding.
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

import com.fw.ssoldot.R;

public abstract class MyNotificationDetailSocietyBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView nameView;

  protected MyNotificationDetailSocietyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView badgeImage, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameView = nameView;
  }

  @NonNull
  public static MyNotificationDetailSocietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the returned view has no parent, and the layout
    // attributes on its root element are not turned into LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyNotificationDetailSocietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MyNotificationDetailSocietyBinding>inflateInternal(inflater,
        R.layout.list_my_notification_detail_society_content, root, attachToRoot, bindingComponent);
  }
}
