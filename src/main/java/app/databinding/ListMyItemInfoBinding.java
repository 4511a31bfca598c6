/*
 * Exposes the twenty-two views of the list_my_item_info row as final fields and declares an
 * abstract setName for its one bindable value. The static inflate methods go through
 * ViewDataBinding.inflateInternal. That call builds the row and returns the concrete subclass,
 * which fills these fields through the protected constructor.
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

public abstract class ListMyItemInfoBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout container;

  public final ConstraintLayout contentArea;

  public final ConstraintLayout placeholderArea;

  public final ImageView thumbnail;

  public final ImageView priceLockView;

  public final ImageView moreImageBadge;

  /**
   * An ImageView, while statusText is the TextView; the two names differ only by their suffix.
   */
  public final ImageView status;

  public final ImageView signInButton;

  public final LinearLayout likeArea;

  public final TextView title;

  public final TextView subtitle;

  public final TextView brandText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView commentCountText;

  public final TextView likeCountText;

  public final TextView note;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  /**
   * Typed as a plain View, like the three numbered dividers, so only generic View methods apply to
   * it.
   */
  public final View lastDivider;

  /**
   * Only subclasses can write this field; nothing in this class reads it.
   */
  protected String name;

  /**
   * Eight TextViews and four Views run back to back, so a reordered argument compiles and binds
   * the wrong view. Match the declaration order when calling.
   */
  protected ListMyItemInfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final CheckBox checkBox, final ConstraintLayout container, final ConstraintLayout contentArea,
      final ConstraintLayout placeholderArea, final ImageView thumbnail, final ImageView priceLockView, final ImageView moreImageBadge,
      final ImageView status, final ImageView signInButton, final LinearLayout likeArea, final TextView title,
      final TextView subtitle, final TextView brandText, final TextView priceText, final TextView statusText,
      final TextView commentCountText, final TextView likeCountText, final TextView note, final View divider1, final View divider2,
      final View divider3, final View lastDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.contentArea = contentArea;
    this.placeholderArea = placeholderArea;
    this.thumbnail = thumbnail;
    this.priceLockView = priceLockView;
    this.moreImageBadge = moreImageBadge;
    this.status = status;
    this.signInButton = signInButton;
    this.likeArea = likeArea;
    this.title = title;
    this.subtitle = subtitle;
    this.brandText = brandText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.commentCountText = commentCountText;
    this.likeCountText = likeCountText;
    this.note = note;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lastDivider = lastDivider;
  }

  /**
   * Accepts null per its annotation; how the value reaches the views is left to the implementing
   * subclass.
   */
  public abstract void setName(@Nullable String name);

  @NonNull
  @Deprecated
  public static ListMyItemInfoBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    return (ListMyItemInfoBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_item_info, parent, attachToParent, component);
  }

  @NonNull
  public static ListMyItemInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Same as inflateWith, but uses DataBindingUtil's default component.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
