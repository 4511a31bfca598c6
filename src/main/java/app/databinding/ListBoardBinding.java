/*
 * Holds the category control bar, a container and a ListBoard view, plus two callback variables:
 * one receiving ListEvent results and one receiving Integer results. The abstract setters let a
 * subclass push those callbacks into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;

public abstract class ListBoardBinding extends ViewDataBinding {

    public final ControlBar categoryView;
    public final LinearLayout container;
    public final ListBoard board;

    /**
     * Variable storage; setCount() corresponds to the counts field despite the different name.
     */
    protected ResultCallback<ListEvent> items;
    protected ResultCallback<Integer> counts;

    protected ListBoardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ControlBar categoryView,
            LinearLayout container,
            ListBoard board
    ) {
        // The three views are stored as given; their lookup happens in the subclass.
        super(bindingComponent, root, localFieldCount);
        this.categoryView = categoryView;
        this.container = container;
        this.board = board;
    }

    public abstract void setCount(ResultCallback<Integer> Count);

    public abstract void setItems(ResultCallback<ListEvent> Items);
}
