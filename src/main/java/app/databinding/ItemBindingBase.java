/*
 * Holds the twenty-one views of a news list item as public final fields, filled once by a subclass
 * at construction. Nothing is bound here and no variables exist. Callers reach views such as the
 * like checkbox, the price texts and the seller image directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a news list item (list_news_item): picture, seller, prices, like and comment counts.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox likeCheckBox;

  /**
   * This field is separate from the _root argument handed to the superclass. getRoot() still
   * returns _root, and which view a subclass supplies here decides whether both refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView signInLikeButton;

  @NonNull
  public final ImageView sellerImage;

  @NonNull
  public final LinearLayout auctionLayout;

  @NonNull
  public final LinearLayout itemImage;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final LinearLayout likeArea;

  @NonNull
  public final TextView auctionPriceText;

  @NonNull
  public final TextView auctionLabelText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView saleStatusText;

  @NonNull
  public final TextView sellPriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sellerNameText;

  /**
   * Typed as a plain View, so any view in the layout can fill it; callers that need a specific
   * type must cast it.
   */
  @NonNull
  public final View likeView;

  /**
   * The arguments are grouped by view type, not by position in the layout, and each is stored
   * unchanged in the field of the same name. A subclass must pass them in exactly this order,
   * because neighbouring parameters of the same type would be swapped silently.
   */
  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox likeCheckBox,
      ConstraintLayout root,
      ImageView newBadge,
      ImageView thumbnailImage,
      ImageView signInLikeButton,
      ImageView sellerImage,
      LinearLayout auctionLayout,
      LinearLayout itemImage,
      LinearLayout priceRow,
      LinearLayout likeArea,
      TextView auctionPriceText,
      TextView auctionLabelText,
      TextView brandText,
      TextView subtitleText,
      TextView commentLabel,
      TextView countText,
      TextView saleStatusText,
      TextView sellPriceText,
      TextView titleText,
      TextView sellerNameText,
      View likeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCheckBox = likeCheckBox;
    this.root = root;
    this.newBadge = newBadge;
    this.thumbnailImage = thumbnailImage;
    this.signInLikeButton = signInLikeButton;
    this.sellerImage = sellerImage;
    this.auctionLayout = auctionLayout;
    this.itemImage = itemImage;
    this.priceRow = priceRow;
    this.likeArea = likeArea;
    this.auctionPriceText = auctionPriceText;
    this.auctionLabelText = auctionLabelText;
    this.brandText = brandText;
    this.subtitleText = subtitleText;
    this.commentLabel = commentLabel;
    this.countText = countText;
    this.saleStatusText = saleStatusText;
    this.sellPriceText = sellPriceText;
    this.titleText = titleText;
    this.sellerNameText = sellerNameText;
    this.likeView = likeView;
  }
}
