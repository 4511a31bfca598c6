/*
 * Declares the toolbar view holder and the abstract setter through which a LinkConfig reaches the
 * concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.LinkConfig;

/**
 * The base for bindings that expose a toolbar and accept a LinkConfig through setToolbarData.
 */
public abstract class CompActionbarWebBinding extends ViewDataBinding {

    /**
     * Subclasses are expected to assign this in setToolbarData before requesting a rebind.
     */
    protected LinkConfig mModel;

    protected CompActionbarWebBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        // The Toolbar is stored as given and exposed as a final public field.
        this.toolbar = toolbar;
    }

    public abstract void setToolbarData(LinkConfig ToolbarData);

    public final androidx.appcompat.widget.Toolbar toolbar;
}
