/*
 * Binds a form screen made of an action bar, labelled and plain text inputs, image add, remove and
 * list controls, a radio choice group, a scrolling body and a footer with submit and cancel texts.
 * Besides these views it holds bindable state: a view model, a spinner configuration, two int
 * indices, a query string, and result callbacks for input and list events. A caller sets the model
 * and callbacks through the abstract setters and works with the views directly through the public
 * final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.LabelEditText;
import com.fw.ssoldot.comp.ListImage;
import com.fw.ssoldot.comp.RadioGroup;

public abstract class FormScreenBinding
  extends ViewDataBinding {
  @Bindable
  protected FwViewModel model;
  @Bindable
  protected SpinnerConfig filter;
  /**
   * Holds 0 until setPosition is called, because it is a primitive int.
   */
  @Bindable
  protected int position;
  /**
   * Two of the callbacks, options and extraOptions, share the type ResultCallback<InputEvent>, so
   * the compiler cannot catch a swap between them.
   */
  @Bindable
  protected ResultCallback<InputEvent> options;
  @Bindable
  protected ResultCallback<ListEvent> categories;
  @Bindable
  protected ResultCallback<InputEvent> extraOptions;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LabelEditText titleInput;
  @NonNull
  public final EditText nameInput;
  @NonNull
  public final LabelEditText descriptionInput;
  @NonNull
  public final ListImage imageList;
  @NonNull
  public final TextView submitText;
  @Bindable
  protected String query;
  @NonNull
  public final LabelEditText priceInput;
  @NonNull
  public final RadioGroup choiceGroup;
  @NonNull
  public final ImageView addImage;
  @NonNull
  public final Actionbar actionBar;
  @NonNull
  public final ImageView removeImage;
  @NonNull
  public final TextView cancelText;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final EditText codeInput;
  /**
   * Like position, this holds 0 until setPageIndex assigns a value.
   */
  @Bindable
  protected int pageIndex;
  @NonNull
  public final RelativeLayout toolbarLayout;
  @NonNull
  public final ImageView photoImage;

  /**
   * The parameter order follows widget groups: the action bar first, then the layouts, the inputs,
   * the image views, and last the scroll view, footer and texts. The order must match exactly,
   * because several neighbouring parameters share a type, such as LabelEditText and EditText.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionBar, ConstraintLayout rootLayout,
      RelativeLayout toolbarLayout, LabelEditText titleInput,
      LabelEditText descriptionInput, EditText nameInput, LabelEditText priceInput,
      EditText searchInput, EditText codeInput, ImageView addImage,
      ImageView removeImage, ImageView photoImage, ListImage imageList,
      RadioGroup choiceGroup, NestedScrollView scrollView, LinearLayout footerLayout,
      TextView submitText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.searchInput = searchInput;
    this.codeInput = codeInput;
    this.addImage = addImage;
    this.removeImage = removeImage;
    this.photoImage = photoImage;
    this.imageList = imageList;
    this.choiceGroup = choiceGroup;
    // scrollView and footerLayout are declared at the bottom of the class, but as final fields
    // they still have to be assigned here like the others.
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }

  public abstract void setFilter(@Nullable SpinnerConfig filter);

  public abstract void setPosition(int position);

  public abstract void setPageIndex(int pageIndex);

  public abstract void setCategories(@Nullable ResultCallback<ListEvent> categories);

  public abstract void setStatusText(@Nullable String query);

  public abstract void setOptions(@Nullable ResultCallback<InputEvent> options);

  /**
   * The view model is held only as the library type FwViewModel, so any subclass of it can be set.
   */
  public abstract void setModel(@Nullable FwViewModel model);

  /**
   * Final and non-null like the other view fields, even though it is declared after the abstract
   * setters.
   */
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final LinearLayout footerLayout;
}
