/*
 * Holds nine views and eight bindable values for the ui_search_editor layout. The values are three
 * result callbacks, a TabBarConfig, a keyword, loading and empty flags, and a session. Each value
 * has a protected field and an abstract setter, so the concrete subclass returned by
 * ViewDataBinding.inflateInternal decides how a change reaches views such as emptyText or the two
 * custom lists. Inflation always happens without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.ListBrand;
import com.fw.ssoldot.comp.ListSyvevio;
import com.fw.ssoldot.comp.SearchEditText;

import app.data.InputEvent;
import app.data.ListEvent;

import app.model.TabBarConfig;

/**
 * Binding for the ui_search_editor screen: search input, brand and syvevio lists, and an
 * empty-state text.
 */
public abstract class UiSearchEditorBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final SearchEditText searchEditText;

  public final ImageView backButton;

  public final ListBrand brandList;

  public final ListSyvevio syvevioList;

  public final LinearLayout contentLayout;

  public final TextView emptyText;

  public final ImageView clearButton;

  public final TextView hintView;

  protected TabBarConfig brand;

  /**
   * Two callbacks share the ResultCallback<ListEvent> type, so setSsolticles and setSearchResults
   * accept each other's argument without a compile error.
   */
  protected ResultCallback<ListEvent> ssolticles;

  /**
   * Primitive flags, like empty, default to false and cannot be null.
   */
  protected boolean loading;

  /**
   * The only callback typed for InputEvent rather than ListEvent.
   */
  protected ResultCallback<InputEvent> searchItems;

  protected String keyword;

  protected ResultCallback<ListEvent> searchResults;

  protected boolean empty;

  protected FwViewModel session;

  /**
   * Only the views are constructor arguments. The eight values start at their defaults, null or
   * false, until they are assigned.
   */
  protected UiSearchEditorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final FrameLayout container, final SearchEditText searchEditText, final ImageView backButton,
      final ListBrand brandList, final ListSyvevio syvevioList, final LinearLayout contentLayout,
      final TextView emptyText, final ImageView clearButton, final TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchEditText = searchEditText;
    this.backButton = backButton;
    this.brandList = brandList;
    this.syvevioList = syvevioList;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.clearButton = clearButton;
    this.hintView = hintView;
  }

  public abstract void setBrand(@Nullable TabBarConfig brand);

  public abstract void setSsolticles(@Nullable ResultCallback<ListEvent> ssolticles);

  public abstract void setLoading(boolean loading);

  public abstract void setSearchItems(@Nullable ResultCallback<InputEvent> searchItems);

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setSearchResults(@Nullable ResultCallback<ListEvent> searchResults);

  public abstract void setEmpty(boolean empty);

  public abstract void setSession(@Nullable FwViewModel session);

  @NonNull
  @Deprecated
  public static UiSearchEditorBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent, so the root is returned detached, with no layout params from a
    // container.
    return (UiSearchEditorBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_search_editor, null, false, component);
  }

  @NonNull
  public static UiSearchEditorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, so callers pass only the inflater.
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
