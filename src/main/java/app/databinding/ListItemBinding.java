/*
 * Abstract binding for a list item that holds no views and only declares setPosition, with a
 * protected mPosition field a subclass may use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    // variables
    protected int mPosition;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPosition(int position);
}
