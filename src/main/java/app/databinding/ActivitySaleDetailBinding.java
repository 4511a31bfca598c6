/*
 * Keeps direct references to the views of the sale detail layout, along with three nullable string
 * variables that the layout's expressions read. A caller gets an instance from inflate, which
 * creates the layout with no parent. It then reaches the views through the final fields and pushes
 * the three strings in through the abstract setters, which a concrete subclass implements. Both
 * inflate overloads lead to the same inflateInternal call. They differ only in which binding
 * component they pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Binding for R.layout.activity_item_sale_detail with three bindable strings: sale status, talk button text and
 * price.
 */
public abstract class ActivitySaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView saleStatusText;

  @NonNull
  public final TextView talkButtonText;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView newTalkBadge;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View spacer;

  @NonNull
  public final View tagLine;

  @NonNull
  public final View tagBackground;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View talkButton;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final View loadingView;

  /**
   * Written only through setSaleStatus; the concrete subclass is responsible for refreshing the bound
   * views.
   */
  @Bindable
  protected String mSaleStatus;

  @Bindable
  protected String mTalkButtonText;

  /**
   * Held as a String, so any number formatting of the price has to happen before setPrice is
   * called.
   */
  @Bindable
  protected String mPrice;

  /**
   * The parameter order differs from the order in which the fields are declared and assigned. Many
   * neighbouring parameters share a type, such as the run of plain View arguments, so swapping two
   * of them still compiles but wires a field to the wrong view.
   */
  protected ActivitySaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card, ImageView thumbnail, ImageView newTalkBadge,
      ImageView backButton, ImageView moreButton, LinearLayout infoLayout,
      LinearLayout toolbarLayout, RecyclerView recyclerView, TextView saleStatusText,
      TextView talkButtonText, TextView priceView, View dividerBottom, View spacer, View tagLine,
      View tagBackground, View dividerTop, View sectionDivider, View buttonLine,
      View footerDivider, View spacerBottom, View talkButton, ImageView bookmarkButton,
      View loadingView) {
    // The base class takes the component, the root view and _localFieldCount before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.saleStatusText = saleStatusText;
    this.talkButtonText = talkButtonText;
    this.priceView = priceView;
    this.thumbnail = thumbnail;
    this.recyclerView = recyclerView;
    this.newTalkBadge = newTalkBadge;
    this.infoLayout = infoLayout;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.card = card;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.spacer = spacer;
    this.tagLine = tagLine;
    this.tagBackground = tagBackground;
    this.dividerTop = dividerTop;
    this.sectionDivider = sectionDivider;
    this.buttonLine = buttonLine;
    this.footerDivider = footerDivider;
    this.spacerBottom = spacerBottom;
    this.talkButton = talkButton;
    this.bookmarkButton = bookmarkButton;
    this.loadingView = loadingView;
  }

  /**
   * Accepts null; how a null sale status is rendered depends on the layout expressions.
   */
  public abstract void setSaleStatus(@Nullable String saleStatus);

  /**
   * Accepts null, like setSaleStatus.
   */
  public abstract void setTalkButtonText(@Nullable String talkButtonText);

  public abstract void setPrice(@Nullable String price);

  /**
   * Convenience form that passes DataBindingUtil.getDefaultComponent(). That call returns the
   * app-wide default component, or null when none has been set.
   */
  @NonNull
  public static ActivitySaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is created unattached, and its own
    // layout_ attributes are not resolved against any parent. The caller attaches getRoot()
    // itself, for example with setContentView.
    return inflateInternal(inflater, R.layout.activity_item_sale_detail, null, false, component);
  }
}
