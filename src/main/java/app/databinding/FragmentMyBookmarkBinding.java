/*
 * Keeps the two views a concrete subclass passes to the constructor, exposed as final public
 * fields for the owner to wire up.
 */
package app.databinding;

import android.view.View;

/**
 * Base binding for a recycler view wrapped in a swipe refresh layout. There are no bound
 * variables.
 */
public abstract class FragmentMyBookmarkBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * The super call runs first so the base class owns the root view before the two fields are
   * assigned.
   */
  protected FragmentMyBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }
}
