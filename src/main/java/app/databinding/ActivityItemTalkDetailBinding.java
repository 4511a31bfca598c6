/*
 * Holds final references to the views of the activity_item_talk_detail layout, so screen code can
 * use them without looking each one up by id. The static inflate methods hand the layout to the
 * data-binding library, which builds the concrete subclass and passes every view to the protected
 * constructor. Each field is set once there. The one-argument inflate adds the default component
 * and forwards to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityItemTalkDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Two plain View fields, roleBadge and secondView, sit at separate positions in the constructor,
   * so their order in the argument list matters.
   */
  public final View roleBadge;

  public final ImageView backButton;

  public final ImageView menuButton;

  public final ImageView itemImage;

  public final LinearLayout loadingView;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final LinearLayout fourthLinearLayout;

  public final RecyclerView talkRecyclerView;

  public final TextView nameText;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView auctionText;

  public final TextView brandText;

  public final TextView sixthTextView;

  public final View secondView;

  public final LinearLayout inputLayout;

  /**
   * Arguments are stored by position, so callers must pass views in exactly this order. Swapping
   * two arguments of the same type, such as two of the LinearLayout or TextView slots, still
   * compiles but ties each field to the wrong element.
   */
  protected ActivityItemTalkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View roleBadge,
      ImageView backButton, ImageView menuButton, ImageView itemImage,
      LinearLayout loadingView, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, RecyclerView talkRecyclerView,
      TextView nameText, TextView titleText, TextView priceText,
      TextView auctionText, TextView brandText, TextView sixthTextView, View secondView,
      LinearLayout inputLayout) {
    // The superclass takes the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.roleBadge = roleBadge;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.itemImage = itemImage;
    this.loadingView = loadingView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.talkRecyclerView = talkRecyclerView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.auctionText = auctionText;
    this.brandText = brandText;
    this.sixthTextView = sixthTextView;
    this.secondView = secondView;
    this.inputLayout = inputLayout;
  }

  /**
   * Supplies the component registered through DataBindingUtil, if any, and delegates to the
   * overload below.
   */
  public static ActivityItemTalkDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call in this class goes through this method. The annotation only steers callers
   * toward the overload without a component.
   */
  @Deprecated
  public static ActivityItemTalkDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout params. The caller attaches binding.getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_item_talk_detail, null, false, component);
  }
}
