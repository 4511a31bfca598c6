/*
 * Binds the brand-name form layout, whose views carry no bound expressions. The constructor
 * resolves nine views and hands eight of them to FormBinding, and each rebind only clears the
 * pending flag. invalidateAll marks work as pending, and hasPendingBindings reports it until
 * executeBindings runs. Variable and field updates are never accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class BrandNameBinding extends FormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its slot in the array built by mapBindings; slot 0 holds the root, so
   * the ids take slots 1 through 8.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_detail, 2);
    sViewsWithIds.put(R.id.ll_brand_name_input, 3);
    sViewsWithIds.put(R.id.et_brand_name, 4);
    sViewsWithIds.put(R.id.btn_delete, 5);
    sViewsWithIds.put(R.id.view_line, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
    sViewsWithIds.put(R.id.tv_request, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public BrandNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BrandNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the slot numbers in sViewsWithIds, so changing an index there without
    // changing it here would hand the wrong view type to FormBinding and fail with a
    // ClassCastException.
    super(bindingComponent, root, 0, (ImageButton) bindings[5],(EditText) bindings[4],(LinearLayout) bindings[3],(TextView) bindings[7],(TextView) bindings[2],(TextView) bindings[8],(TextView) bindings[1],(View) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the pending state that invalidateAll set.
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is recognised, since this binding stores no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
