package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search input row; only inputText is a bound variable.
 */
public abstract class SearchInputBinding3 extends ViewDataBinding {
    public final EditText inputField;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView actionText;
    public final View divider;

    protected String inputText;

    /**
     * hintText comes before labelText here, unlike the field order, and callers must match it.
     */
    protected SearchInputBinding3(Object bindingComponent, View view, int localFieldCount, EditText inputField, TextView hintText, TextView labelText, TextView actionText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.inputField = inputField;
        this.hintText = hintText;
        this.labelText = labelText;
        this.actionText = actionText;
        this.divider = divider;
    }

    public abstract void setInputText(String inputText);
}
