/*
 * Holds typed references to the identified views of the activity_item_auction_detail layout and
 * inflates that layout into a concrete binding. Callers use the one-argument inflate, which
 * fetches the default binding component and delegates to the deprecated two-argument form. That
 * form calls ViewDataBinding.inflateInternal with no parent and no attachment, then casts the
 * result. The only layout variable is caption, whose setter a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AuctionDetailBinding extends ViewDataBinding {
  /**
   * This is a separate member from the getRoot() accessor inherited from ViewDataBinding; the
   * layout decides whether both refer to the same view.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final FrameLayout loadingView;

  public final CardView cardView;

  public final ImageView backButton;

  public final ImageView bookmarkButton;

  public final ImageView moreButton;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final LinearLayout headerLayout;

  public final LinearLayout talkButton;

  public final LinearLayout talkListButton;

  public final LinearLayout bidLayout;

  public final LinearLayout closedLayout;

  public final LinearLayout bottomButtonLayout;

  public final LinearLayout auctionPriceLayout;

  public final LinearLayout directPriceLayout;

  public final LinearLayout bidButtonLayout;

  public final LinearLayout bidButton;

  public final RecyclerView recyclerView;

  public final TextView bidText;

  public final TextView priceLabel;

  public final TextView priceText;

  public final TextView directPriceLabel;

  public final TextView directPriceText;

  public final TextView captionText;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final View newTalkBadge;

  public final View ownerNewTalkBadge;

  public final View directBidButton;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  public final View view8;

  public final View view9;

  public final View view10;

  public final View view11;

  /**
   * Protected backing value for the caption layout variable, readable by the concrete subclass
   * when it binds.
   */
  protected String caption;

  /**
   * The parameter list mirrors the public fields one to one and in the same order, so adding or
   * removing a view changes this signature and every assignment below together.
   */
  protected AuctionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout loadingView,
      CardView cardView, ImageView backButton, ImageView bookmarkButton, ImageView moreButton,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, LinearLayout headerLayout, LinearLayout talkButton,
      LinearLayout talkListButton, LinearLayout bidLayout, LinearLayout closedLayout,
      LinearLayout bottomButtonLayout, LinearLayout auctionPriceLayout, LinearLayout directPriceLayout,
      LinearLayout bidButtonLayout, LinearLayout bidButton, RecyclerView recyclerView,
      TextView bidText, TextView priceLabel, TextView priceText, TextView directPriceLabel,
      TextView directPriceText, TextView captionText, TextView textView7, TextView textView8,
      TextView textView9, View newTalkBadge, View ownerNewTalkBadge, View directBidButton, View view4, View view5, View view6,
      View view7, View view8, View view9, View view10, View view11) {
    // Java requires the base constructor to run first; it records the root view and how many
    // observable local fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.cardView = cardView;
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.moreButton = moreButton;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.headerLayout = headerLayout;
    this.talkButton = talkButton;
    this.talkListButton = talkListButton;
    this.bidLayout = bidLayout;
    this.closedLayout = closedLayout;
    this.bottomButtonLayout = bottomButtonLayout;
    this.auctionPriceLayout = auctionPriceLayout;
    this.directPriceLayout = directPriceLayout;
    this.bidButtonLayout = bidButtonLayout;
    this.bidButton = bidButton;
    this.recyclerView = recyclerView;
    this.bidText = bidText;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.directPriceLabel = directPriceLabel;
    this.directPriceText = directPriceText;
    this.captionText = captionText;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.newTalkBadge = newTalkBadge;
    this.ownerNewTalkBadge = ownerNewTalkBadge;
    this.directBidButton = directBidButton;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
  }

  /**
   * Abstract, so the body lives in the concrete subclass that inflate returns; it is the only
   * layout variable setter this binding declares.
   */
  public abstract void setCaption(String caption);

  /**
   * Looks up whatever default component DataBindingUtil holds and passes it on, so callers need
   * not supply one.
   */
  public static AuctionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuctionDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the tree detached, and its root's layout_
    // attributes are not resolved against any parent. The caller must place getRoot() into a
    // window or container itself, for example with setContentView. The cast relies on this layout
    // producing a binding of this type.
    return (AuctionDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_item_auction_detail, null, false, component);
  }
}
