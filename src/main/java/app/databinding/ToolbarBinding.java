package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.TabBarConfig;

/**
 * Declares a toolbar binding: a container LinearLayout with toggle, centre and title text views
 * and an AppCompat Toolbar, all driven by one bindable TabBarConfig model. Callers pass the model
 * through setModel, and the concrete subclass maps its values onto these views; the views stay
 * public for direct access.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView toggleButton;
    @NonNull
    public final android.widget.TextView centerText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected TabBarConfig model;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView toggleButton
        , android.widget.TextView centerText
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggleButton = toggleButton;
        this.centerText = centerText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    /**
     * A null model is accepted; what the views show in that case is up to the subclass.
     */
    public abstract void setModel(@Nullable TabBarConfig model);

}
