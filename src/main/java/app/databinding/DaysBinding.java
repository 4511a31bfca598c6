/*
 * Binds a layout with no variables on top of RecyclerLayoutBinding. The public constructor maps
 * the view tree into a two-slot array; the private one passes slot 1 up as the RecyclerView and
 * keeps slot 0 as a LinearLayout. pendingFlags records whether a rebind is due: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DaysBinding extends RecyclerLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  private final LinearLayout days;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
   * executeBindings runs.
   */
  private long pendingFlags = -1L;

  public DaysBinding(final androidx.databinding.DataBindingComponent component, final View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
  }

  private DaysBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] objects) {
    super(component, view, 0, (RecyclerView)objects[1]);
    this.days = (LinearLayout)objects[0];
    // Clears the view's tag once the mapping has located it.
    this.days.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, so executing only clears the dirty flags
    synchronized(this) {
      pendingFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1L;
    }
    requestRebind();
  }

  static {
      viewsWithIds = new SparseIntArray();
      // The view with R.id.days goes to slot 1 of the mapped array, the slot cast to RecyclerView
      // in the private constructor.
      viewsWithIds.put(com.fw.ssoldot.R.id.days, 1);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so nothing can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
