/*
 * Declares a binding for a clickable RelativeLayout container whose one bindable click listener a
 * concrete subclass sets through setOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    @Bindable
    protected android.view.View.OnClickListener onClickListener;

    protected ClickableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

}
