/*
 * Holds the RecyclerView and SwipeRefreshLayout of a grid layout. It declares no inflate method,
 * and because it is abstract it only exists as a subclass instance.
 */
package app.databinding;

import android.view.View;

public abstract class GridRecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout gridRefresh;

  protected GridRecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout gridRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.gridRefresh = gridRefresh;
  }
}
