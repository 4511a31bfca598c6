/*
 * Abstract binding for a toolbar layout. It holds the container, three text views and the Toolbar
 * as public final fields, set once in the constructor, plus a bindable viewModel that concrete
 * subclasses store through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.FloatingButtonConfig;

public abstract class ToolbarBaseBinding extends ViewDataBinding  {

    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so that a concrete subclass's setter and its binding pass can use it directly;
     * nothing here assigns it.
     */
    @Bindable
    protected FloatingButtonConfig viewModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbarLayout, TextView titleText, TextView subtitleText, TextView actionText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(FloatingButtonConfig viewModel);
}
