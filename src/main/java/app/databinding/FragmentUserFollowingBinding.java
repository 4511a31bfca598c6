/*
 * Gives callers direct access to a recycler view and its refresh layout, both supplied by a
 * concrete subclass at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds only view references, with no bound variables, so there is nothing to set after inflation.
 */
public abstract class FragmentUserFollowingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Both views are assigned once here and stay final for the life of the binding.
   */
  protected FragmentUserFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // _localFieldCount goes straight to ViewDataBinding, and the two views are stored exactly as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
