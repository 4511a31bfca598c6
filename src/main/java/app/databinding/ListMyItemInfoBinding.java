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
 * Binding for list_my_item_info rows, with a selection checkbox, status image and status text.
 */
public abstract class ListMyItemInfoBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout container;

  public final ConstraintLayout itemLayout;

  public final ConstraintLayout detailLayout;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView badge;

  public final ImageView status;

  public final ImageView arrow;

  public final LinearLayout infoLayout;

  public final TextView title;

  public final TextView subtitle;

  public final TextView date;

  public final TextView price;

  public final TextView statusText;

  public final TextView count;

  public final TextView extra;

  public final TextView note;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  protected String name;

  /**
   * Only stores the views; status is an ImageView while statusText is the TextView, so the two
   * names refer to different views.
   */
  protected ListMyItemInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final CheckBox checkBox, final ConstraintLayout container, final ConstraintLayout itemLayout,
      final ConstraintLayout detailLayout, final ImageView thumbnail, final ImageView icon, final ImageView badge,
      final ImageView status, final ImageView arrow, final LinearLayout infoLayout, final TextView title,
      final TextView subtitle, final TextView date, final TextView price, final TextView statusText,
      final TextView count, final TextView extra, final TextView note, final View divider1, final View divider2,
      final View divider3, final View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.itemLayout = itemLayout;
    this.detailLayout = detailLayout;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.badge = badge;
    this.status = status;
    this.arrow = arrow;
    this.infoLayout = infoLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.price = price;
    this.statusText = statusText;
    this.count = count;
    this.extra = extra;
    this.note = note;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * Rebinding is scheduled by the subclass; null is allowed.
   */
  public abstract void setName(@Nullable String name);

  /**
   * Inflates the row with an explicit component; pass the RecyclerView as parent and false when
   * used from an adapter.
   */
  @NonNull
  @Deprecated
  public static ListMyItemInfoBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    return (ListMyItemInfoBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_item_info, parent, attachToParent, component);
  }

  /**
   * Default-component variant of inflateWith.
   */
  @NonNull
  public static ListMyItemInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
