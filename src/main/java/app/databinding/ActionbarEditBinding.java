/*
 * Holds fixed references to an action bar, a submit button and a floating edit text in one bound
 * layout, plus three protected variable slots that subclasses fill; no setters or binding logic
 * live here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.model.SpinnerConfig;

public abstract class ActionbarEditBinding extends ViewDataBinding {

    protected FwViewModel mNavigator;
    protected SpinnerConfig mPresenter;
    protected ResultCallback<InputEvent> mItems;
    public final Actionbar actionbar;
    public final Button submitButton;
    public final FloatEditText editText;
    /**
     * Hands the root and local field count to ViewDataBinding and stores the three views once, so
     * they stay fixed for the binding's life.
     */
    protected ActionbarEditBinding(Object bindingComponent, View root, int localFieldCount
        , Actionbar actionbar, Button submitButton, FloatEditText editText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionbar = actionbar;
        this.submitButton = submitButton;
        this.editText = editText;
    }

}
