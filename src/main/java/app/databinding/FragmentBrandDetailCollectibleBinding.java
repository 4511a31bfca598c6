/*
 * Gives typed access to the fragment_brand_detail_collectible layout, with an included three-item
 * binding, top and bottom bars, a RecyclerView and a SwipeRefreshLayout. It also declares two
 * boolean variables, loading and refreshing. Their setters are abstract, so what they change in
 * the views depends on the concrete binding the runtime inflates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentBrandDetailCollectibleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts as false, Java's default for boolean fields, until something assigns it.
   */
  protected boolean loading;

  protected boolean refreshing;

  public final ThreeItemBinding threeItem;

  public final android.widget.LinearLayout topBar;

  public final android.widget.LinearLayout bottomBar;

  public final androidx.recyclerview.widget.RecyclerView list;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  protected FragmentBrandDetailCollectibleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThreeItemBinding threeItem,
      android.widget.LinearLayout topBar, android.widget.LinearLayout bottomBar,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threeItem = threeItem;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentBrandDetailCollectibleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandDetailCollectibleBinding inflateWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params and the root is returned detached.
    return (FragmentBrandDetailCollectibleBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_brand_detail_collectible, parent, attachToParent, component);
  }

  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(boolean refreshing);
}
