/*
 * Abstract binding with no view fields that carries a nullable click listener and a checked flag,
 * whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickToggleBinding extends ViewDataBinding {
    @Nullable
    protected View.OnClickListener mOnClick;
    protected boolean mChecked;

    protected ClickToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setOnClick(View.OnClickListener onClick);
}
