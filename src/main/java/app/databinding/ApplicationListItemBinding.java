/*
 * Gives callers direct references to the child views of the list_application_item layout, so a
 * list row can be filled without repeated view lookups. An instance is obtained through the static
 * inflate methods, which pass the layout resource to ViewDataBinding.inflateInternal. The concrete
 * subclass that comes back calls the protected constructor, which stores each view once in a final
 * field. No bindable variables are declared, so callers set text, images and visibility on these
 * fields themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Abstract, so it cannot be created with new. Every view field is final and marked non-null, so a
 * reference taken from a bound row stays the same for that binding's whole life.
 */
public abstract class ApplicationListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout topRowLayout;

  @NonNull
  public final LinearLayout middleRowLayout;

  @NonNull
  public final LinearLayout bottomRowLayout;

  @NonNull
  public final RelativeLayout firstItemLayout;

  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final RelativeLayout thirdItemLayout;

  @NonNull
  public final RelativeLayout fourthItemLayout;

  @NonNull
  public final RelativeLayout fifthItemLayout;

  @NonNull
  public final RelativeLayout sixthItemLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View separatorOneView;

  @NonNull
  public final View separatorTwoView;

  @NonNull
  public final View separatorThreeView;

  protected ApplicationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView iconImage,
      ImageView logoImage, ImageView arrowImage, ImageView badgeImage, LinearLayout topRowLayout,
      LinearLayout middleRowLayout, LinearLayout bottomRowLayout, RelativeLayout firstItemLayout,
      RelativeLayout secondItemLayout, RelativeLayout thirdItemLayout,
      RelativeLayout fourthItemLayout, RelativeLayout fifthItemLayout,
      RelativeLayout sixthItemLayout, ImageView statusImage, TextView appNameText,
      TextView versionText, TextView sizeText, TextView dateText, TextView descText,
      TextView categoryText, View separatorOneView, View separatorTwoView, View separatorThreeView) {
    // Java requires the base constructor to run first. It records the root view, the binding
    // component and the count of observable local fields it must track, and the view fields below
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.topRowLayout = topRowLayout;
    this.middleRowLayout = middleRowLayout;
    this.bottomRowLayout = bottomRowLayout;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.fifthItemLayout = fifthItemLayout;
    this.sixthItemLayout = sixthItemLayout;
    this.statusImage = statusImage;
    this.appNameText = appNameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.descText = descText;
    this.categoryText = categoryText;
    this.separatorOneView = separatorOneView;
    this.separatorTwoView = separatorTwoView;
    this.separatorThreeView = separatorThreeView;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
   * null unless the app has installed a default component. With a non-null root and attachToRoot
   * false, root only supplies layout parameters, and the caller adds getRoot() to the parent
   * later.
   */
  @NonNull
  public static ApplicationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ApplicationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result is cast to
    // ApplicationListItemBinding here. If the layout resource produced a different binding class,
    // the call would fail with ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_application_item, root, attachToRoot, component);
  }
}
