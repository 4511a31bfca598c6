/*
 * Holds the RecyclerView and SwipeRefreshLayout of a pull-to-refresh list layout for direct access
 * by callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refresh;

    protected RecyclerRefreshListBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            SwipeRefreshLayout refresh
    ) {
        // Stores both views as given; with no variables, this binding has no setters to implement.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }
}
