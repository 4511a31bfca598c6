package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityItemWriteSelectBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView buttonText;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Both flags are written only by subclasses through setFlagA and setFlagB; nothing in this
     * class reads them.
     */
    protected boolean flagA;

    protected boolean flagB;

    protected ActivityItemWriteSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, TextView titleText, TextView messageText, TextView buttonText,
            View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setFlagA(boolean flag);

    public abstract void setFlagB(boolean flag);

    public static ActivityItemWriteSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemWriteSelectBinding inflate(LayoutInflater inflater,
            Object createComponent) {
        // Inflated with no parent and attachToRoot false, so the caller attaches the root view and
        // no parent layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_item_write_popup, null,
                false, createComponent);
    }
}
