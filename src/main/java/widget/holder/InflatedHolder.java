/*
 * Inflates the given layout with the parent's context, matching its layout params but leaving it
 * unattached.
 */
package widget.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class InflatedHolder<DataType> extends DataBoundHolder<DataType> {

    public InflatedHolder(ViewGroup parent, @LayoutRes int layoutId) {
        view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

}
