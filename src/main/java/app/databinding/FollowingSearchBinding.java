/*
 * Binds a search screen's views (an Actionbar held as stateView, a SearchEditText, two
 * ListFollowing lists, a NestedScrollView and an empty-state layout) together with six bindable
 * variables. Callers push values through the abstract setters, which a concrete subclass
 * implements. Each protected field carries @Bindable, so it has its own BR id for change
 * notification. No inflate helper is declared, so the instance must be obtained through
 * DataBindingUtil with the matching layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.SearchEditText;

public abstract class FollowingSearchBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel viewState;

  @Bindable
  protected SpinnerConfig item;

  /**
   * Array contents are not observed: writing into an array already passed in calls no setter. Pass
   * the array again through setSelectedIndexes to signal a change.
   */
  @Bindable
  protected int[] selectedIndexes;

  @Bindable
  protected ResultCallback<InputEvent> optionList;

  /**
   * itemList and extraItemList share the ResultCallback<ListEvent> type but are separate
   * variables, each with its own setter.
   */
  @Bindable
  protected ResultCallback<ListEvent> itemList;

  @Bindable
  protected ResultCallback<ListEvent> extraItemList;

  @NonNull
  public final Actionbar stateView;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final ListFollowing followingList;

  @NonNull
  public final ListFollowing recommendList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout emptyLayout;

  protected FollowingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar stateView, SearchEditText searchInput, ListFollowing followingList,
      ListFollowing recommendList, NestedScrollView scrollView, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.searchInput = searchInput;
    this.followingList = followingList;
    this.recommendList = recommendList;
    this.scrollView = scrollView;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setItem(@Nullable SpinnerConfig item);

  public abstract void setItemList(@Nullable ResultCallback<ListEvent> itemList);

  public abstract void setOptionList(@Nullable ResultCallback<InputEvent> optionList);

  public abstract void setSelectedIndexes(@Nullable int[] selectedIndexes);

  public abstract void setExtraItemList(@Nullable ResultCallback<ListEvent> extraItemList);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
