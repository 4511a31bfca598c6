package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.comp.ListContent;

/**
 * Base binding that hands one ListEvent callback to the ListContent view.
 */
public abstract class ListContentBinding extends ViewDataBinding {
    protected ResultCallback<ListEvent> items;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout container, ListContent listContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listContent = listContent;
    }

    public abstract void setItems(ResultCallback<ListEvent> items);

    public final LinearLayout container;
    public final ListContent listContent;
}
