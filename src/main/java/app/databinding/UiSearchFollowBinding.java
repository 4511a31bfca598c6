/*
 * Declares the typed view references and callback variables for a screen with a search input and
 * two following lists. The constructor takes the views in a fixed order from a subclass, which
 * pulls them from its mapped binding array, and stores each once in a final field. The abstract
 * setters leave it to the subclass to store each variable, mark it dirty and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.SearchEditText;

/**
 * Binding for the following screen. The setters only declare the variables, and the concrete
 * subclass decides how each one updates the views.
 */
public abstract class UiSearchFollowBinding extends ViewDataBinding {
  protected FwViewModel user;

  /**
   * Followings carry input events while suggestions and followers carry list events, so the two
   * kinds of callback cannot be swapped.
   */
  protected ResultCallback<InputEvent> followings;

  /**
   * Suggestions and followers share one callback type, so swapping the two still compiles.
   */
  protected ResultCallback<ListEvent> suggestions;

  protected ResultCallback<ListEvent> followers;

  /**
   * A child binding for the included actionbar layout rather than a plain view; the subclass
   * registers it as contained so it is rebound along with this one.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final ListFollowing followingList;

  @NonNull
  public final ListFollowing followerList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The view arguments must arrive in this order, because two of them share the ListFollowing type
   * and a swap would still compile.
   */
  protected UiSearchFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, SearchEditText searchInput, ListFollowing followingList,
      ListFollowing followerList, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.searchInput = searchInput;
    this.followingList = followingList;
    this.followerList = followerList;
    this.scrollView = scrollView;
  }

  public abstract void setSuggestions(ResultCallback<ListEvent> suggestions);

  public abstract void setFollowings(ResultCallback<InputEvent> followings);

  public abstract void setUser(FwViewModel user);

  public abstract void setFollowers(ResultCallback<ListEvent> followers);
}
