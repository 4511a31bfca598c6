/*
 * Holds the views of the ui_item_write form layout: title, content and price EditTexts, three
 * nested SearchBarBinding objects, image views, radio buttons with a radio group, a
 * SwitchMaterial, two RecyclerViews, many section layouts and nine dividers. Callers create it
 * through the one-argument inflate, which builds the tree without a parent, and then add getRoot()
 * to their own container. The one bindable variable, editable, is set through setEditable. Other
 * screen state is changed by calling methods on the exposed fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract with a protected constructor, so only a subclass can create it; every view field is
 * final and non-null.
 */
public abstract class WriteItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox priceEmptyCheckBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText titleEditText;

  /**
   * auctionDirectPriceBar, auctionStartPriceBar and sellPriceBar are three separate
   * SearchBarBinding references rather than View objects. Because they share a type, their
   * constructor arguments must stay in this order.
   */
  @NonNull
  public final SearchBarBinding auctionDirectPriceBar;

  @NonNull
  public final SearchBarBinding auctionStartPriceBar;

  @NonNull
  public final SearchBarBinding sellPriceBar;

  @NonNull
  public final ImageView photoImage1;

  @NonNull
  public final ImageView photoImage2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView photoImage4;

  @NonNull
  public final ImageView photoImage5;

  @NonNull
  public final LinearLayout auctionLayout;

  @NonNull
  public final RelativeLayout brandLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout normalPriceLayout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout sellPriceLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * The four RadioButton fields are separate references next to auctionPeriodGroup. Whether a
   * button belongs to that group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton sellRadio;

  @NonNull
  public final RadioButton buyRadio;

  @NonNull
  public final RadioButton freeRadio;

  @NonNull
  public final RadioButton negotiableRadio;

  @NonNull
  public final RadioGroup auctionPeriodGroup;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * A RecyclerView displays no items until an adapter is attached, so code using brandRecyclerView
   * or imageRecyclerView must set one.
   */
  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * SwitchMaterial comes from the Material Components library; read its on or off state with
   * isChecked().
   */
  @NonNull
  public final SwitchMaterial openSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final TextView guideText;

  /**
   * divider1 through divider9 are plain View references with no content of their own, so only
   * generic View calls such as setVisibility apply to them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @Bindable
  protected boolean editable;

  /**
   * Takes fifty-seven references positionally, including seven TextViews, twelve LinearLayouts and
   * nine divider Views. Same-typed arguments swapped in a subclass call would compile and bind the
   * wrong views.
   */
  protected WriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CheckBox priceEmptyCheckBox, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout, EditText contentEditText,
      EditText priceInput, EditText titleEditText, SearchBarBinding auctionDirectPriceBar, SearchBarBinding auctionStartPriceBar,
      SearchBarBinding sellPriceBar, ImageView photoImage1, ImageView photoImage2,
      ImageView closeButton, ImageView photoImage4, ImageView photoImage5,
      LinearLayout auctionLayout, RelativeLayout brandLayout, LinearLayout locationLayout,
      LinearLayout priceLayout, LinearLayout tagLayout, LinearLayout normalPriceLayout,
      LinearLayout conditionLayout, RelativeLayout dealLayout, LinearLayout loadingLayout,
      LinearLayout deliveryLayout, LinearLayout optionLayout, LinearLayout sellPriceLayout,
      LinearLayout noticeLayout, RadioButton sellRadio, RadioButton buyRadio,
      RadioButton freeRadio, RadioButton negotiableRadio, RadioGroup auctionPeriodGroup,
      RelativeLayout switchLayout, RelativeLayout sectionLayout, RelativeLayout footerLayout,
      RecyclerView brandRecyclerView, RecyclerView imageRecyclerView, NestedScrollView scrollView,
      SwitchMaterial openSwitch, TextView titleText, TextView priceText, TextView categoryText,
      TextView descText, TextView locationText, TextView uploadButton, TextView guideText, View divider1,
      View divider2, View divider3, View divider4, View divider5, View divider6, View divider7,
      View divider8, View divider9) {
    // The base constructor must run before any assignment; it records the root view, the component
    // and the count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceEmptyCheckBox = priceEmptyCheckBox;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.contentEditText = contentEditText;
    this.priceInput = priceInput;
    this.titleEditText = titleEditText;
    this.auctionDirectPriceBar = auctionDirectPriceBar;
    this.auctionStartPriceBar = auctionStartPriceBar;
    this.sellPriceBar = sellPriceBar;
    this.photoImage1 = photoImage1;
    this.photoImage2 = photoImage2;
    this.closeButton = closeButton;
    this.photoImage4 = photoImage4;
    this.photoImage5 = photoImage5;
    this.auctionLayout = auctionLayout;
    this.brandLayout = brandLayout;
    this.locationLayout = locationLayout;
    this.priceLayout = priceLayout;
    this.tagLayout = tagLayout;
    this.normalPriceLayout = normalPriceLayout;
    this.conditionLayout = conditionLayout;
    this.dealLayout = dealLayout;
    this.loadingLayout = loadingLayout;
    this.deliveryLayout = deliveryLayout;
    this.optionLayout = optionLayout;
    this.sellPriceLayout = sellPriceLayout;
    this.noticeLayout = noticeLayout;
    this.sellRadio = sellRadio;
    this.buyRadio = buyRadio;
    this.freeRadio = freeRadio;
    this.negotiableRadio = negotiableRadio;
    this.auctionPeriodGroup = auctionPeriodGroup;
    this.switchLayout = switchLayout;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.imageRecyclerView = imageRecyclerView;
    this.scrollView = scrollView;
    this.openSwitch = openSwitch;
    this.titleText = titleText;
    this.priceText = priceText;
    this.categoryText = categoryText;
    this.descText = descText;
    this.locationText = locationText;
    this.uploadButton = uploadButton;
    this.guideText = guideText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
  }

  /**
   * Abstract, so the subclass decides how the new value reaches the layout. Being primitive, the
   * value cannot be cleared to an unset state.
   */
  public abstract void setEditable(boolean editable);

  @NonNull
  public static WriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WriteItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, so the root element's layout_ attributes
    // have no parent to produce parameters and are dropped; the caller sets parameters when adding
    // getRoot() to a container. The result is cast to WriteItemBinding at the return, so the
    // resource must match.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_item_write, null, false, component);
  }
}
