/*
 * Exposes the views of one offline shop row: a shop image and status image, name, address, hours
 * and phone texts, several nested relative and linear layouts, an arrow icon and two dividers. It
 * has no bindable variables, so the adapter that inflates it fills every view directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShopOfflineItemBinding
  extends ViewDataBinding {
  /**
   * Five RelativeLayout and two LinearLayout fields share their types, so each must be reached by
   * its field name.
   */
  @NonNull
  public final ImageView arrowIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RelativeLayout topLayout;
  @NonNull
  public final View footerDivider;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final RelativeLayout overlayLayout;
  @NonNull
  public final TextView hoursText;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final ImageView shopImage;
  @NonNull
  public final RelativeLayout badgeLayout;
  @NonNull
  public final RelativeLayout middleLayout;
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The arguments are grouped by widget class, not by declaration order. Adjacent parameters of
   * the same type, such as the five RelativeLayouts or the four TextViews, would compile even if
   * swapped.
   */
  protected ShopOfflineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView shopImage, ImageView statusImage,
      LinearLayout infoLayout, LinearLayout actionLayout, RelativeLayout topLayout,
      RelativeLayout middleLayout, RelativeLayout bottomLayout,
      RelativeLayout badgeLayout, RelativeLayout overlayLayout, ImageView arrowIcon,
      TextView nameText, TextView addressText, TextView hoursText, TextView phoneText,
      View divider, View footerDivider) {
    // Each final field is assigned exactly once here. A new view in the layout needs a matching
    // parameter and assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shopImage = shopImage;
    this.statusImage = statusImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.badgeLayout = badgeLayout;
    this.overlayLayout = overlayLayout;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
    this.addressText = addressText;
    this.hoursText = hoursText;
    this.phoneText = phoneText;
    this.divider = divider;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static ShopOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_shop_offline_item under root. attachToRoot true adds the row immediately;
    // false only borrows root's layout params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_shop_offline_item, root, attachToRoot, component);
  }
}
