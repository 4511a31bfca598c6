/*
 * Exposes the ui_my_application layout: a nested ActionbarBinding for its included action bar, a
 * RecyclerView of entries and a SwipeRefreshLayout. Inflation runs via the one-argument overload,
 * which adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class UiMyApplicationBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view, so the action bar's own views are reached through
   * actionbar.<field>.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final RecyclerView applicationList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected UiMyApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, RecyclerView applicationList, SwipeRefreshLayout refreshLayout) {
    // super keeps the root, and the three arguments after the count are stored one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.applicationList = applicationList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static UiMyApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiMyApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Builds the tree with no parent and no attach, so the caller installs the root itself.
    return (UiMyApplicationBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_my_application, null, false, bindingComponent);
  }
}
