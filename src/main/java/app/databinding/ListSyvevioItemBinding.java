package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_syvevio_item rows, with a checkbox for selection and one divider.
 */
public abstract class ListSyvevioItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout container;

  public final ConstraintLayout itemLayout;

  public final ConstraintLayout detailLayout;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView badge;

  public final LinearLayout infoLayout;

  public final TextView title;

  public final TextView subtitle;

  public final TextView date;

  public final TextView price;

  public final TextView count;

  public final TextView extra;

  public final View divider;

  /**
   * Stores the views found by the subclass in parameter order.
   */
  protected ListSyvevioItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final CheckBox checkBox, final ConstraintLayout container, final ConstraintLayout itemLayout,
      final ConstraintLayout detailLayout, final ImageView thumbnail, final ImageView icon, final ImageView badge,
      final LinearLayout infoLayout, final TextView title, final TextView subtitle, final TextView date,
      final TextView price, final TextView count, final TextView extra, final View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.itemLayout = itemLayout;
    this.detailLayout = detailLayout;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.badge = badge;
    this.infoLayout = infoLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.price = price;
    this.count = count;
    this.extra = extra;
    this.divider = divider;
  }

  /**
   * Inflates with an explicit component; passing a null parent drops the root's layout params.
   */
  @NonNull
  @Deprecated
  public static ListSyvevioItemBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    return (ListSyvevioItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_syvevio_item, parent, attachToParent, component);
  }

  /**
   * Default-component variant of inflateWith.
   */
  @NonNull
  public static ListSyvevioItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
