/*
 * Holds two ImageViews plus a click handler and a checked flag, which a subclass applies to the
 * views through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public final ImageView first;
    public final ImageView second;

    /**
     * Variable storage; onClickHandler starts as null and checked as false until the setters run.
     */
    protected View.OnClickListener onClickHandler;
    protected boolean checked;

    protected TwoImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView first,
            ImageView second
    ) {
        // Both views are passed in by the subclass and stored once.
        super(bindingComponent, root, localFieldCount);
        this.first = first;
        this.second = second;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);

    public abstract void setChecked(boolean Checked);
}
