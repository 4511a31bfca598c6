/*
 * Exposes the fifteen views of the list_syvevio_item row as final fields, with no bindable
 * variables. Inflation goes through ViewDataBinding.inflateInternal. The concrete subclass that
 * call returns stores each view by calling the protected constructor.
 */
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
  public final CheckBox likeCheck;

  public final ConstraintLayout container;

  public final ConstraintLayout itemLayout;

  /**
   * Typed as a ConstraintLayout despite the name, so only layout and View methods are available on
   * it.
   */
  public final ConstraintLayout likeButton;

  public final ImageView thumbnail;

  public final ImageView brandLogo;

  public final ImageView guestLike;

  public final LinearLayout infoLayout;

  public final TextView title;

  public final TextView subtitle;

  public final TextView brandName;

  /**
   * A TextView, like commentCount and readCount, so it holds no number; any count must be
   * formatted into its text.
   */
  public final TextView likeCount;

  public final TextView commentCount;

  public final TextView readCount;

  public final View divider;

  /**
   * Three ConstraintLayouts, three ImageViews and five TextViews each come in a row. Swapped
   * arguments of one type compile but cross-wire the fields, so keep calls in this order.
   */
  protected ListSyvevioItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final CheckBox likeCheck, final ConstraintLayout container, final ConstraintLayout itemLayout,
      final ConstraintLayout likeButton, final ImageView thumbnail, final ImageView brandLogo, final ImageView guestLike,
      final LinearLayout infoLayout, final TextView title, final TextView subtitle, final TextView brandName,
      final TextView likeCount, final TextView commentCount, final TextView readCount, final View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCheck = likeCheck;
    this.container = container;
    this.itemLayout = itemLayout;
    this.likeButton = likeButton;
    this.thumbnail = thumbnail;
    this.brandLogo = brandLogo;
    this.guestLike = guestLike;
    this.infoLayout = infoLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.brandName = brandName;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.readCount = readCount;
    this.divider = divider;
  }

  @NonNull
  @Deprecated
  public static ListSyvevioItemBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // A non-null parent supplies layout params even when attachToParent is false. The cast assumes
    // the layout's binding class extends this one.
    return (ListSyvevioItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_syvevio_item, parent, attachToParent, component);
  }

  @NonNull
  public static ListSyvevioItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so callers pass only inflater, parent and the
    // attach flag.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
