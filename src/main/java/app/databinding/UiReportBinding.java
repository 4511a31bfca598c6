/*
 * Binds a report form of a title, a description, an icon and a divider in a LinearLayout. The form
 * also holds seven RadioButtons and a RadioGroup. It has no bindable variables, so reading the
 * choice and setting texts are done on the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class UiReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  /**
   * The seven reasons are separate fields. If they are children of reasonGroup, compare
   * reasonGroup.getCheckedRadioButtonId() with each button's getId(). That method returns -1 when
   * nothing is checked.
   */
  @NonNull
  public final RadioButton reasonOne;

  @NonNull
  public final RadioButton reasonTwo;

  @NonNull
  public final RadioButton reasonThree;

  @NonNull
  public final RadioButton reasonFour;

  @NonNull
  public final RadioButton reasonFive;

  @NonNull
  public final RadioButton reasonSix;

  @NonNull
  public final RadioButton reasonSeven;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * The seven RadioButton parameters are adjacent and share a type. Passing them out of order
   * compiles and maps reasonOne to reasonSeven onto the wrong buttons.
   */
  protected UiReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, LinearLayout container, RadioButton reasonOne,
      RadioButton reasonTwo, RadioButton reasonThree, RadioButton reasonFour,
      RadioButton reasonFive, RadioButton reasonSix, RadioButton reasonSeven,
      RadioGroup reasonGroup, TextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.container = container;
    this.reasonOne = reasonOne;
    this.reasonTwo = reasonTwo;
    this.reasonThree = reasonThree;
    this.reasonFour = reasonFour;
    this.reasonFive = reasonFive;
    this.reasonSix = reasonSix;
    this.reasonSeven = reasonSeven;
    this.reasonGroup = reasonGroup;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  @NonNull
  public static UiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates ui_report with a null parent and no attach.
    return inflateInternal(inflater, R.layout.ui_report, null, false, component);
  }
}
