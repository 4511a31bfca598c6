/*
 * Declares a binding for a radio-style selection bar: a ControlRadiosBar between left and right
 * layouts with top and bottom divider views, and a bindable ResultCallback of Integer passed in
 * through setSelection. The concrete subclass decides how that callback is connected to the bar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadiosBarBinding extends ViewDataBinding {
    @NonNull
    public final com.fw.ssoldot.comp.ControlRadiosBar radiosBar;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @Bindable
    protected app.analytics.ResultCallback<java.lang.Integer> selection;

    protected RadiosBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fw.ssoldot.comp.ControlRadiosBar radiosBar
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , View topDivider
        , View bottomDivider
        ) {
        // The divider fields are plain Views, which allows any view type in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.radiosBar = radiosBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    public abstract void setSelection(@Nullable app.analytics.ResultCallback<java.lang.Integer> selection);

}
