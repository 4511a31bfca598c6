/*
 * Binds a period summary header: the count variable becomes a formatted year string in yearView,
 * the label variable goes into monthView, and the title, today, months and weeks views are handed
 * to SlowdownListBinding. Setters mark dirty bits and request a rebind. executeBindings later
 * reads and clears those bits under the binding's lock and updates only the views whose inputs
 * changed. A count of zero or a null label shows as empty text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class PeriodSummaryBinding extends SlowdownListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 2 hold the root, yearView and
   * monthView, which mapBindings finds by their layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.fw.ssoldot.R.id.title, 3);
    sViewsWithIds.put(com.fw.ssoldot.R.id.today, 4);
    sViewsWithIds.put(com.fw.ssoldot.R.id.months, 5);
    sViewsWithIds.put(com.fw.ssoldot.R.id.weeks, 6);
  }
  // views
  private final RelativeLayout rootLayout;
  private final TextView yearView;
  private final TextView monthView;

  public PeriodSummaryBinding(androidx.databinding.DataBindingComponent component,
      View root) {
    // 7 is the array size, covering slots 0 to 6.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7,
        sIncludes, sViewsWithIds));
  }
  private PeriodSummaryBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // Slots go to the parent in its constructor order, not by index: months (5), title (3), today
    // (4), weeks (6).
    super(component, root, 0
        , (com.fw.ssoldot.comp.controller.SlowdownRecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Each tag is cleared once its view is found, and setRootTag then lets DataBindingUtil find
    // this binding from the root view.
    this.rootLayout.setTag(null);
    this.yearView = (android.widget.TextView) bindings[1];
    this.yearView.setTag(null);
    this.monthView = (android.widget.TextView) bindings[2];
    this.monthView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all-bit. It matches both the 0x5 and 0x6 masks in executeBindings, so both
        // texts refresh.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLabel(String Month) {
    this.label = Month;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  @Override
  public void setCount(int Year) {
    this.count = Year;
    synchronized(this) {
        // For count 3, dirtyFlags gets 0x1. Because 3 is not 0, executeBindings adds 0x8, formats
        // calendar_year with 3 and sets yearView.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int year = this.count;
    java.lang.String month = this.label;
    java.lang.String yearCountLabelYearView = null;
    boolean yearIsZero = false;
    boolean monthMonthIsNull = false;

    if ((dirtyFlags & 0x5L) != 0) {
      yearIsZero = (year) == (0);
      if ((dirtyFlags & 0x5L) != 0) {
        if (yearIsZero) {
          // 0x10 marks a zero count. In that case 0x8 stays clear, so the resource string is never
          // formatted and yearView gets "".
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      monthMonthIsNull = (month) == (null);
      if ((dirtyFlags & 0x6L) != 0) {
        if (monthMonthIsNull) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      yearCountLabelYearView = this.yearView.getResources().getString(com.fw.ssoldot.R.string.calendar_year, year);
    }
        java.lang.String nullLabel = null;
        if ((dirtyFlags & 0x6L) != 0) {
          // A null label becomes "", so monthView shows empty text.
          nullLabel = monthMonthIsNull ? "" : month;
        }

        java.lang.String monthCountLabelYearView = null;
        if ((dirtyFlags & 0x5L) != 0) {
          monthCountLabelYearView = yearIsZero ? "" : yearCountLabelYearView;
        }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearView, monthCountLabelYearView);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthView, nullLabel);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): label
      flag 2 (0x4L): null
      flag 3 (0x8L): count == 0 is false
      flag 4 (0x10L): count == 0 is true
      flag 5 (0x20L): label == null is false
      flag 6 (0x40L): label == null is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so label and count must be set through setLabel and
        // setCount.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
