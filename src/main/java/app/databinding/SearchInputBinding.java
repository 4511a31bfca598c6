/*
 * Abstract binding that exposes a clear button and an EditText and keeps a nullable click
 * listener, whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText input;
    @Nullable
    protected View.OnClickListener mOnClick;

    /**
     * Both views are final and assigned once here, so they stay fixed for the life of the binding.
     */
    protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount, ImageView clearButton, EditText input) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.input = input;
    }

    public abstract void setOnClick(View.OnClickListener onClick);
}
