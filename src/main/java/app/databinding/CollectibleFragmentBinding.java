/*
 * Gives typed access to the fragment_collectible layout: a swipe-to-refresh container, a
 * RecyclerView list, an empty-state layout and a ThreeItemBinding. It is created through static
 * inflate methods that delegate to ViewDataBinding.inflateInternal, and it holds no logic for
 * switching between list and emptyView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class CollectibleFragmentBinding extends ViewDataBinding {
  /**
   * Typed as ThreeItemBinding rather than as a view, so its own fields are reached through this
   * object.
   */
  @NonNull
  public final ThreeItemBinding threeItem;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  protected CollectibleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThreeItemBinding threeItem, LinearLayout emptyView, RecyclerView list,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threeItem = threeItem;
    this.emptyView = emptyView;
    this.list = list;
    this.refresh = refresh;
  }

  @NonNull
  public static CollectibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null until one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collectible, root, attachToRoot, component);
  }
}
