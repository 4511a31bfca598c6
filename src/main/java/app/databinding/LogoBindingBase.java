/*
 * Binds a layout holding one logo ImageView and a click-listener variable. The listener is stored
 * only through the abstract setClickListener, and this class attaches it to no view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {

    public final ImageView logo;

    protected View.OnClickListener clickListener;

    protected LogoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
