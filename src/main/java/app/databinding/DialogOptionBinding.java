/*
 * Binds a dialog layout whose only view reference is a RecyclerView of options. It declares no
 * variables and no inflate method, and sets no adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogOptionBinding extends ViewDataBinding {

    public final RecyclerView optionList;

    protected DialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView optionList) {

        super(_bindingComponent, _root, _localFieldCount);
        this.optionList = optionList;
    }
}
