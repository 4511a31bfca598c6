/*
 * Holds direct references to a bar's back button, container and label views. The root view and
 * binding component go to ViewDataBinding, and the three views stay in final public fields for
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionbarBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final LinearLayout container;

    public final TextView label;

    protected ActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.label = label;
    }
}
