/*
 * Binds one menu row, made of an icon and a background layout, to a single OptionGroup.Option
 * variable supplied through the abstract setOption. How the option changes the row is left
 * entirely to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;

public abstract class MenuItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout rowBackground;

    protected OptionGroup.Option item;

    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, LinearLayout rowBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rowBackground = rowBackground;
    }

    public abstract void setOption(OptionGroup.Option item);
}
