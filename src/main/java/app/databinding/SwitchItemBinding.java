/*
 * Holds an icon and a SwitchCompat for a toggle row, plus an OptionGroup.Option variable and a
 * checked flag that a subclass applies through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;

public abstract class SwitchItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final SwitchCompat switchCompat;

    /**
     * Variable storage; setOption() corresponds to the onToggle field, and checked starts as
     * false.
     */
    protected OptionGroup.Option onToggle;
    protected boolean checked;

    protected SwitchItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView icon,
            SwitchCompat switchCompat
    ) {
        // Both views are stored as given and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.switchCompat = switchCompat;
    }

    public abstract void setChecked(boolean Checked);

    public abstract void setOption(OptionGroup.Option Option);
}
