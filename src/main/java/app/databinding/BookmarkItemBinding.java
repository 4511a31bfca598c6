/*
 * Gives typed access to every view of the bookmark list item layout and creates instances of it.
 * inflate supplies the default binding component and delegates to inflateWithComponent, which
 * inflates R.layout.list_bookmark_item through ViewDataBinding.inflateInternal and returns the
 * binding tied to the new root view. The class declares no bindable variables or setters, so after
 * inflation callers put content into the views directly through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class BookmarkItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout thumbLayout;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout priceLayout;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout statusLayout;

  public final ConstraintLayout badgeLayout;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView logo;

  public final ImageView starIcon;

  public final ImageView shareIcon;

  public final ImageView deleteIcon;

  public final ConstraintLayout footerLayout;

  public final LinearLayout tagLayout;

  public final LinearLayout dateLayout;

  public final LinearLayout countLayout;

  public final LinearLayout metaLayout;

  public final LinearLayout extraLayout;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView ratingText;

  public final TextView tagText;

  public final TextView statusText;

  public final TextView shareText;

  public final TextView likeText;

  public final TextView descText;

  public final View divider;

  /**
   * Every field is final, so the views a binding points to are fixed once this constructor
   * returns. The base constructor receives the binding component, the root view and
   * _localFieldCount, the number of observable values the binding may track.
   */
  protected BookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout thumbLayout, ConstraintLayout infoLayout,
      ConstraintLayout priceLayout, ConstraintLayout actionLayout, ConstraintLayout statusLayout,
      ConstraintLayout badgeLayout, ImageView thumbnail, ImageView icon, ImageView logo,
      ImageView starIcon, ImageView shareIcon, ImageView deleteIcon, ConstraintLayout footerLayout,
      LinearLayout tagLayout, LinearLayout dateLayout, LinearLayout countLayout,
      LinearLayout metaLayout, LinearLayout extraLayout, TextView titleText, TextView authorText,
      TextView priceText, TextView dateText, TextView countText, TextView ratingText,
      TextView tagText, TextView statusText, TextView shareText, TextView likeText,
      TextView descText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbLayout = thumbLayout;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.statusLayout = statusLayout;
    this.badgeLayout = badgeLayout;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.logo = logo;
    this.starIcon = starIcon;
    this.shareIcon = shareIcon;
    this.deleteIcon = deleteIcon;
    this.footerLayout = footerLayout;
    this.tagLayout = tagLayout;
    this.dateLayout = dateLayout;
    this.countLayout = countLayout;
    this.metaLayout = metaLayout;
    this.extraLayout = extraLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.countText = countText;
    this.ratingText = ratingText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.shareText = shareText;
    this.likeText = likeText;
    this.descText = descText;
    this.divider = divider;
  }

  /**
   * DataBindingUtil.getDefaultComponent() is null unless a default component was set. When
   * attachToContainer is true the new root is added to container; otherwise container only
   * supplies layout parameters and the caller adds the root later.
   */
  public static BookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return BookmarkItemBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation: each call inflates a new view tree and returns a new binding for
   * it, with bindingComponent passed through so binding adapters defined on it can apply.
   */
  @Deprecated
  public static BookmarkItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_bookmark_item, container, attachToContainer, bindingComponent);
  }
}
