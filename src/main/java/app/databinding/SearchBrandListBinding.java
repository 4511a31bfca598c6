/*
 * Ties a brand search screen's action bar, brand list, content frame, search input and empty text
 * to six bindable variables. These are a filter view model, a TabBarConfig of brand items, the
 * keyword, two paging callbacks over InputEvent and ListEvent, and a loading flag. A concrete
 * subclass implements each setter and keeps the value in the matching protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListBrandV1;
import com.fw.ssoldot.comp.SearchEditText;

public abstract class SearchBrandListBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final ListBrandV1 brandListView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected FwViewModel searchFilter;

  @Bindable
  protected TabBarConfig brandItems;

  @Bindable
  protected String keyword;

  /**
   * Both paging callbacks share ResultCallback but differ in event type, InputEvent here versus
   * ListEvent for brandPaging, so they are not interchangeable.
   */
  @Bindable
  protected ResultCallback<InputEvent> productPaging;

  /**
   * This flag is primitive, so it cannot be null and starts false by Java default. The other five
   * variables are objects and accept null.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected ResultCallback<ListEvent> brandPaging;

  protected SearchBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ListBrandV1 brandListView, FrameLayout contentLayout,
      SearchEditText searchInput, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.brandListView = brandListView;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
  }

  public abstract void setSearchFilter(@Nullable FwViewModel searchFilter);

  public abstract void setBrandItems(@Nullable TabBarConfig brandItems);

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setProductPaging(@Nullable ResultCallback<InputEvent> productPaging);

  public abstract void setLoading(boolean loading);

  public abstract void setBrandPaging(@Nullable ResultCallback<ListEvent> brandPaging);
}
