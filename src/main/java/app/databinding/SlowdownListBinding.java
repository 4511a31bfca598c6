/*
 * Holds a SlowdownRecyclerView, its RelativeLayout container, a text view and a linear header
 * layout. It also holds a count and a label that a concrete subclass receives through setCount and
 * setLabel and applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.comp.controller.SlowdownRecyclerView;

public abstract class SlowdownListBinding extends ViewDataBinding {
    /**
     * These hold the values last passed to setCount and setLabel; count is a plain int with no
     * range check here.
     */
    protected int count;
    protected String label;

    protected SlowdownListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SlowdownRecyclerView recyclerView, RelativeLayout recyclerViewContainer, TextView exploreAllBtn, LinearLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter names differ from the fields: exploreAllBtn is stored as todayButton and
        // headerLayout as weekdayBar.
        this.monthList = recyclerView;
        this.container = recyclerViewContainer;
        this.todayButton = exploreAllBtn;
        this.weekdayBar = headerLayout;
    }

    public abstract void setCount(int count);

    public abstract void setLabel(String label);

    public final SlowdownRecyclerView monthList;
    public final RelativeLayout container;
    public final TextView todayButton;
    public final LinearLayout weekdayBar;
}
