/*
 * Declares the binding for the ui_society_description layout, exposes one back-button view, and
 * inflates the layout without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SocietyDescriptionBinding extends ViewDataBinding {

    public final View backButton;

    protected SocietyDescriptionBinding(Object bindingComponent, View root_, int localFieldCount
        , View backButton
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.backButton = backButton;
    }

    public static SocietyDescriptionBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component and then calls the two-argument
        // inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SocietyDescriptionBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToParent set to false mean the caller must add the returned root
        // view to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_society_description, null, false, component);
    }

}
