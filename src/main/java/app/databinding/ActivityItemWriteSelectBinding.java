/*
 * Binds a popup layout with community, normal and sell buttons, a top divider and a close control,
 * each kept in a final field. Two visibility flags sit behind abstract setters. Callers get an
 * instance through inflate, which builds the view tree with no parent, and then drive the flags
 * through the concrete subclass's setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityItemWriteSelectBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView communityButton;

    public final TextView normalButton;

    public final TextView sellButton;

    public final View topDivider;

    public final View closeButton;

    /**
     * Both flags are written only by subclasses through setItemVisible and setCommunityVisible; nothing in this
     * class reads them.
     */
    protected boolean itemVisible;

    protected boolean communityVisible;

    protected ActivityItemWriteSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, TextView communityButton, TextView normalButton, TextView sellButton,
            View topDivider, View closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.communityButton = communityButton;
        this.normalButton = normalButton;
        this.sellButton = sellButton;
        this.topDivider = topDivider;
        this.closeButton = closeButton;
    }

    public abstract void setItemVisible(boolean flag);

    public abstract void setCommunityVisible(boolean flag);

    /**
     * Convenience overload that uses DataBindingUtil's process-wide default binding component, for
     * callers that need no custom component.
     */
    public static ActivityItemWriteSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemWriteSelectBinding inflate(LayoutInflater inflater,
            Object createComponent) {
        // Passes a null parent and false for attaching, so the returned root has no parent; the
        // caller must place binding.getRoot() in a window or view group itself.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_item_write_popup, null,
                false, createComponent);
    }
}
