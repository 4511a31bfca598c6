/*
 * Declares an abstract binding for a contact form layout: an action bar, two text inputs, icon and
 * image-list views, a submit text, a scroll container and a footer, plus bindable variables for a
 * view model, a tab-bar config, a ListEvent callback and several strings. The constructor passes
 * the component, root and local field count to ViewDataBinding and then stores each view once.
 * Subclasses implement the nullable setters to store values and trigger rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListImage;
import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;

/**
 * No inflate or bind helpers are declared, so instances come only from a subclass constructor.
 */
public abstract class UiContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbarView;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final ListImage listImageView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerView;

  /**
   * The view model and configuration objects are references held by the binding. The binding does
   * not own their lifecycle.
   */
  @Bindable
  protected FwViewModel viewModel;

  @Bindable
  protected TabBarConfig tabBarConfig;

  @Bindable
  protected String titleText;

  /**
   * A callback typed on ListEvent is stored so the layout can forward list events to it.
   */
  @Bindable
  protected ResultCallback<ListEvent> items;

  @Bindable
  protected String hintText;

  @Bindable
  protected String subtitleText;

  @Bindable
  protected String labelText;

  /**
   * The two EditTexts and the two ImageViews sit next to each other in this list, so swapping
   * either pair still compiles and silently binds the wrong view.
   */
  protected UiContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbarView, RelativeLayout formLayout, EditText firstInput, EditText secondInput,
      LinearLayout buttonLayout, ImageView leftIconView, ImageView rightIconView,
      ListImage listImageView, TextView submitView, NestedScrollView scrollView,
      TextView footerView) {
    // The super call must come first so the base class owns the root before views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarView = actionbarView;
    this.formLayout = formLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.buttonLayout = buttonLayout;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.listImageView = listImageView;
    this.submitView = submitView;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }

  /**
   * Every setter accepts null, so implementations must leave views in a usable state when a value
   * is cleared.
   */
  public abstract void setViewModel(@Nullable FwViewModel viewModel);

  public abstract void setTabBarConfig(@Nullable TabBarConfig tabBarConfig);

  /**
   * The field is titleText while the setter is setTitle; subclasses decide how one maps to the
   * other.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);

  public abstract void setHint(@Nullable String hint);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLabel(@Nullable String label);
}
