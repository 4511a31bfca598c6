/*
 * Declares a binding for a titled row with a check icon, a label and a RelativeLayout container,
 * whose bindable title and click listener are set through the two abstract setters. Which view
 * shows the title and which receives the click is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView checkIcon;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.RelativeLayout container;
    @Bindable
    protected String title;
    @Bindable
    protected android.view.View.OnClickListener onClickListener;

    protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkIcon
        , android.widget.TextView label
        , android.widget.RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.label = label;
        this.container = container;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);
    public abstract void setTitle(@Nullable String title);

}
