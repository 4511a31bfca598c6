/*
 * Exposes seventeen views of item_bookmark_item as final, non-null fields that a concrete subclass
 * passes in, and offers static inflate methods that build the binding from that layout resource.
 * No variables are declared, so callers reach the text, image and layout views directly through
 * these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binding for a single bookmark list row. Because a row can be inflated many times, each inflate
 * call yields a new instance with its own views.
 */
public abstract class ItemBookmarkItemBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor, so each binding keeps the same
   * view instances for its lifetime.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * thumbnailView and thumbnailImage are two distinct ImageView fields, passed in that order as
   * the third and fourth view arguments.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * titleText is a separate field from titleView, and each is filled from its own constructor
   * argument.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nicknameText;

  /**
   * The view parameters follow the field declaration order exactly, so a subclass passes them in
   * the same order the fields are listed.
   */
  protected ItemBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ConstraintLayout contentLayout, ImageView thumbnailView,
      ImageView thumbnailImage, ImageView attachmentImage, ConstraintLayout infoLayout,
      LinearLayout priceLayout, CardView cardView, LinearLayout extraLayout,
      LinearLayout footerLayout, TextView titleView, TextView subtitleView, TextView brandText,
      TextView priceText, TextView statusText, TextView titleText, TextView nicknameText) {
    // The super call must precede the field assignments, since the base class owns the root view
    // and the observer bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.contentLayout = contentLayout;
    this.thumbnailView = thumbnailView;
    this.thumbnailImage = thumbnailImage;
    this.attachmentImage = attachmentImage;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.cardView = cardView;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.brandText = brandText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.nicknameText = nicknameText;
  }

  /**
   * For list rows, pass the parent ViewGroup as root with attachToRoot false. The row's layout
   * parameters are then resolved against the parent, and the adapter still controls when the row
   * is attached.
   */
  @NonNull
  public static ItemBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies whatever component was set as DataBindingUtil's default, which
    // may be null, and the four-argument overload then does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept only for callers that supply their own binding component. New code should use the
   * three-argument overload.
   */
  @NonNull
  @Deprecated
  public static ItemBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result is typed as this binding
    // without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_item, root, attachToRoot, component);
  }
}
