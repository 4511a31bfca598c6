/*
 * Exposes eighteen views of the list_my_notification_item layout: five containers, two
 * RoundedImageView images, eight text views and three dividers. No bindable variables are
 * declared, so callers write notification content into these fields. Inflation goes through the
 * three-argument overload, which adds the default binding component before inflateInternal builds
 * the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListMyNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Both images are RoundedImageView from the makeramen library, so rounding is set through that
   * library rather than the platform ImageView.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Takes the views in the order containers, images, texts, dividers and stores each in the field
   * of the same name; super records the root and the observable-field count.
   */
  protected ListMyNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout notificationLayout, RelativeLayout headerLayout,
      LinearLayout bodyLayout, LinearLayout footerLayout, LinearLayout actionLayout,
      RoundedImageView avatarImage, RoundedImageView thumbnailImage, TextView titleText,
      TextView messageText, TextView timeText, TextView typeText, TextView countText,
      TextView statusText, TextView actionText, TextView linkText, View topDivider,
      View middleDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationLayout = notificationLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.countText = countText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.linkText = linkText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static ListMyNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component was
    // registered, and binding adapters then receive that null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // For use inside a RecyclerView, call with attachToParent false so RecyclerView can attach the
    // returned root itself. The cast holds because the layout id selects this class's concrete
    // subclass.
    return (ListMyNotificationItemBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_notification_item, parent, attachToParent, bindingComponent);
  }
}
