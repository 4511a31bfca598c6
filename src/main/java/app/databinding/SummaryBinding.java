/*
 * Abstract binding for a summary layout that holds a LinearLayout with title and subtitle
 * TextViews. It declares seven protected variable fields but no setters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public final LinearLayout summaryLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    protected View.OnClickListener clickListener;
    protected String subtitle;
    protected String text;
    protected String title;
    protected String hint;
    protected String label;
    protected int count;

    /**
     * The views are assigned in constructor order: layout, then title, then subtitle.
     */
    protected SummaryBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout summaryLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.summaryLayout = summaryLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
