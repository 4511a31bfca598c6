/*
 * Pairs a view with data: setData stores the value, then hands it to the subclass's bind.
 */
package widget.holder;

import android.view.View;

public abstract class DataBoundHolder<Type> {

    protected View view;

    public final View getView() {
        return view;
    }

    private Type data;

    public final void setData(Type data) {
        this.data = data;
        bind(data);
    }

    protected abstract void bind(Type data);

}
