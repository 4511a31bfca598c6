/*
 * Abstract binding with no view fields that holds a nullable drawable and an enabled flag, both
 * set through setters a concrete subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableToggleBinding extends ViewDataBinding {
    @Nullable
    protected Drawable mDrawable;
    protected boolean mEnabled;

    protected DrawableToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setDrawable(Drawable drawable);
}
