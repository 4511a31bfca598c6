/*
 * Holds view references for one row of the list_my_item_collection_property layout: a selection
 * check box, lock and unlock badges, an action area, title, subtitle, status and price texts, and
 * three separators. The class only stores what the constructor receives and inflates the layout.
 * The code that holds the binding sets which badge shows, whether the check box is visible and
 * what each text says.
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
import androidx.databinding.ViewDataBinding;

public abstract class ListMyItemCollectionPropertyBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout rootLayout;

  /**
   * lockBadge and unlockBadge are separate views, so switching between them means changing both
   * visibilities; nothing here keeps them mutually exclusive.
   */
  public final ImageView unlockBadge;

  public final ImageView lockBadge;

  public final LinearLayout actionArea;

  public final TextView titleText;

  public final TextView statusText;

  public final TextView priceText;

  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final TextView subtitleText;

  protected ListMyItemCollectionPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, ImageView unlockBadge,
      ImageView lockBadge, LinearLayout actionArea, TextView titleText, TextView statusText,
      TextView priceText, View separator1, View separator2, View separator3, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.unlockBadge = unlockBadge;
    this.lockBadge = lockBadge;
    this.actionArea = actionArea;
    this.titleText = titleText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.subtitleText = subtitleText;
  }

  /**
   * Pass the list as root with attachToRoot false, so the row gets the list's layout params but is
   * still attached by the list itself.
   */
  public static ListMyItemCollectionPropertyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMyItemCollectionPropertyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListMyItemCollectionPropertyBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_my_item_collection_property, root, attachToRoot, component);
  }
}
