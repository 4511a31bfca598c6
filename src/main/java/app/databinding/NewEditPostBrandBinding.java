/*
 * Binds the brand-selection screen: an action bar, a search input, two ListFollowing lists, a
 * scroll area holding the selected entries, an add button, an empty view and a loading view. It
 * also declares five bindable inputs: a SpinnerConfig, three ResultCallback handlers and an int
 * array of colors, each with its own abstract setter. Inflation takes only a LayoutInflater. The
 * layout is created with no parent and is not attached, so the caller must set the returned root
 * as a screen's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.SearchEditText;
import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;

public abstract class NewEditPostBrandBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbarView;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final ListFollowing followingList;

  @NonNull
  public final ListFollowing unfollowListView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView emptyView;

  public final View loadingView;

  /**
   * Backing field for the SpinnerConfig that setViewModel receives.
   */
  @Bindable
  protected SpinnerConfig spinnerConfig;

  /**
   * items and tags both hold ResultCallback<ListEvent>, while followingItems holds
   * ResultCallback<InputEvent>. Passing the wrong ListEvent callback to setItems or setTags still
   * compiles.
   */
  @Bindable
  protected ResultCallback<ListEvent> items;

  @Bindable
  protected ResultCallback<InputEvent> followingItems;

  /**
   * Nullable int array. No length or order is enforced in this class.
   */
  @Bindable
  protected int[] colors;

  @Bindable
  protected ResultCallback<ListEvent> tags;

  /**
   * Views are matched by position. The two ListFollowing arguments, and the LinearLayout and
   * TextView pairs, share types, so their order has to follow the field order.
   */
  protected NewEditPostBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbarView, SearchEditText searchInput, ListFollowing followingList,
      ListFollowing unfollowListView, LinearLayout leftLayout, LinearLayout contentLayout,
      NestedScrollView scrollView, LinearLayout selectedContainer, TextView addButton,
      TextView emptyView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarView = actionbarView;
    this.searchInput = searchInput;
    this.followingList = followingList;
    this.unfollowListView = unfollowListView;
    this.leftLayout = leftLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.selectedContainer = selectedContainer;
    this.addButton = addButton;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  /**
   * Takes a SpinnerConfig even though the method is named setViewModel. The value belongs to the
   * spinnerConfig field.
   */
  public abstract void setViewModel(@Nullable SpinnerConfig spinnerConfig);

  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);

  public abstract void setFollowingItems(@Nullable ResultCallback<InputEvent> followingItems);

  public abstract void setColors(@Nullable int[] colors);

  public abstract void setTags(@Nullable ResultCallback<ListEvent> tags);

  /**
   * No root or attach flag is taken, because this screen's layout is inflated stand-alone with the
   * default binding component.
   */
  @NonNull
  public static NewEditPostBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEditPostBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied at
    // inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_new_edit_post_brand, null, false, component);
  }
}
