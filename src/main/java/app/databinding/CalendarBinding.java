/*
 * Binds a vertical calendar and an included action bar, and forwards two callbacks to the
 * calendar. setFilter and setSelectedDates each store their callback, set a dirty bit, notify the
 * property and request a rebind. executeBindings then re-attaches only the listeners whose own
 * bit, or the full-rebind bit 0x20, is set. The included action bar binding is kept in step: it is
 * invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.VerticalCalendar;

import java.util.Date;
import java.util.Map;

import app.analytics.ResultCallback;

public class CalendarBinding extends VerticalCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // Declares that the view in slot 0 includes the actionbar layout, whose binding goes into
        // slot 2 of the 3-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"actionbar"}, new int[] {2}, new int[] {com.fw.ssoldot.R.layout.actionbar});
        sViewIds = null;
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    private long mDirtyFlags = -1L;

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ActionbarBinding) bindings[2]
            , (com.fw.ssoldot.comp.VerticalCalendar) bindings[1]
            );
        // Registers the included binding as contained in this one.
        setContainedBinding(actionbar);
        calendar.setTag(null);
        mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Passes a full invalidation on so that the action bar rebinds too.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for bindings waits
        // for both.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(ResultCallback<Map<String,Object>> filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSelectedDates(ResultCallback<Date[]> selectedDates) {
        this.mSelectedDates = selectedDates;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setModel(FwViewModel Model) {
        // Only stores the model; no dirty bit is set, so this call alone requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs after this sets its bit
        // again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultCallback<Date[]> mSelectedDates = this.mSelectedDates;
        ResultCallback<Map<String,Object>> mFilter = this.mFilter;

        // 0x24 is the selected-dates bit 0x4 plus the full-rebind bit 0x20. After only setFilter
        // the flags are 0x8, so this block is skipped while the 0x28 block below runs.
        if ((dirtyFlags & 0x24L) != 0) {
            VerticalCalendar.bindMoreListener(this.calendar, mSelectedDates);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            VerticalCalendar.bindClickListener(this.calendar, mFilter);
        }
        // Runs the included binding's pending work after this binding's own listeners are set.
        executeBindingsOn(actionbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
