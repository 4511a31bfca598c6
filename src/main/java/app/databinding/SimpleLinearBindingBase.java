/*
 * Binds a layout whose single referenced view is a LinearLayout; the constructor's layout argument
 * is stored as container and used nowhere else.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    protected SimpleLinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = layout;
    }
}
