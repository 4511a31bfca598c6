/*
 * Holds the empty-state layout and the ListContent view of a list, plus a ResultCallback of
 * ListEvent that a concrete subclass receives through setItems and applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.comp.ListContent;

public abstract class ListContentBinding extends ViewDataBinding {
    /**
     * Set only through setItems; how it is used is up to the subclass.
     */
    protected ResultCallback<ListEvent> items;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout emptyView, ListContent listContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listContent = listContent;
    }

    public abstract void setItems(ResultCallback<ListEvent> items);

    public final LinearLayout emptyView;
    public final ListContent listContent;
}
