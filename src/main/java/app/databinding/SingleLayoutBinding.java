/*
 * Exposes the single LinearLayout container of a layout that declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected SingleLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container
    ) {
        // Keeps the container passed in by the subclass as a final field.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
