/*
 * Holds the RecyclerView and SwipeRefreshLayout of a pull-to-refresh list layout so callers can
 * reach both views directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refresh;

    protected RecyclerRefreshBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            SwipeRefreshLayout refresh
    ) {
        // Stores the two views passed in by the subclass; no variables are declared, so there is
        // nothing to set.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }
}
