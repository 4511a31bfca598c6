/*
 * Abstract binding for an item detail layout. It stores a check box, a root ConstraintLayout,
 * image views, linear sections, a RecyclerView and ten divider views, and declares no data
 * variables. Its static inflate methods inflate R.layout.ui_item_detail through
 * ViewDataBinding.inflateInternal with no parent, and a subclass supplies the views to the
 * constructor. The one-argument inflate forwards to the deprecated two-argument form using
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Binding for an item detail screen. It holds a check box, three image views, three linear
 * sections, a list and ten dividers.
 */
public abstract class UiItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * The list view's adapter and layout manager are not set here; whoever holds the binding must
   * attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView01;

  @NonNull
  public final View dividerView02;

  @NonNull
  public final View dividerView03;

  @NonNull
  public final View dividerView04;

  @NonNull
  public final View dividerView05;

  @NonNull
  public final View dividerView06;

  @NonNull
  public final View dividerView07;

  @NonNull
  public final View dividerView08;

  @NonNull
  public final View dividerView09;

  @NonNull
  public final View dividerView10;

  /**
   * Twenty views follow the three base arguments. Many share the View type, so a caller that
   * passes them in a different order still compiles.
   */
  protected UiItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout rootLayout, View firstView, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, RecyclerView recyclerView,
      View dividerView01, View dividerView02, View dividerView03, View dividerView04,
      View dividerView05, View dividerView06, View dividerView07, View dividerView08,
      View dividerView09, View dividerView10) {
    // The base class initialises first. Every view field is then assigned exactly once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    // The dividers are plain views, matched by position in this parameter list. Reordering either
    // the list or the fields would swap them.
    this.dividerView01 = dividerView01;
    this.dividerView02 = dividerView02;
    this.dividerView03 = dividerView03;
    this.dividerView04 = dividerView04;
    this.dividerView05 = dividerView05;
    this.dividerView06 = dividerView06;
    this.dividerView07 = dividerView07;
    this.dividerView08 = dividerView08;
    this.dividerView09 = dividerView09;
    this.dividerView10 = dividerView10;
  }

  /**
   * Screen-level binding with no parent. It always inflates with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static UiItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but still the path the one-argument form takes, so a change here affects both.
   */
  @NonNull
  @Deprecated
  public static UiItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must add it to a window or container before it
    // is shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_item_detail, null, false, component);
  }
}
