/*
 * Gives the item_my_item layout typed access to its sixteen views and one name value. Inflation
 * goes through ViewDataBinding.inflateInternal. The concrete subclass that call returns fills the
 * final fields through the protected constructor and implements setName.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout selectView;

  public final ConstraintLayout normalView;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView badge;

  public final CardView card;

  public final LinearLayout infoLayout;

  public final TextView title;

  public final TextView priceLabel;

  public final TextView brandText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView count;

  public final TextView extra;

  public final TextView note;

  /**
   * Only subclasses can write this field; setName is the public way to supply the value.
   */
  protected String name;

  /**
   * Seven TextViews come one after another at the end, so argument order is the only thing tying
   * each text view to its field. A reordered call compiles without any warning.
   */
  protected ItemMyItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout container, final ConstraintLayout selectView, final ConstraintLayout normalView,
      final ImageView thumbnail, final ImageView icon, final ImageView badge, final CardView card,
      final LinearLayout infoLayout, final TextView title, final TextView priceLabel, final TextView brandText,
      final TextView priceText, final TextView statusText, final TextView count, final TextView extra, final TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.selectView = selectView;
    this.normalView = normalView;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.badge = badge;
    this.card = card;
    this.infoLayout = infoLayout;
    this.title = title;
    this.priceLabel = priceLabel;
    this.brandText = brandText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.count = count;
    this.extra = extra;
    this.note = note;
  }

  /**
   * Abstract, so the concrete binding decides how a new name reaches the views; null is allowed by
   * the annotation.
   */
  public abstract void setName(@Nullable String name);

  @NonNull
  @Deprecated
  public static ItemMyItemBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // When parent is non-null it supplies layout params for the root even if attachToParent is
    // false; with true, the root is also added to it.
    return (ItemMyItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_my_item, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMyItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Delegates to inflateWith with DataBindingUtil's default component, so callers need not pass
    // one.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
