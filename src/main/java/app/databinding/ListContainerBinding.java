/*
 * Abstract binding that holds a LinearLayout container and a RecyclerView from its layout, both
 * assigned once in the constructor, with no variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;

    protected ListContainerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
