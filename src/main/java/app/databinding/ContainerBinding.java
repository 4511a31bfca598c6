/*
 * Binds a layout whose only bound view is a LinearLayout, which is handed to SingleLayoutBinding
 * as its container. The public constructor maps one binding slot from the root, and the private
 * one casts slot 0, clears its tag and calls invalidateAll. With no variables to bind,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends SingleLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;
  private static final SparseIntArray viewIdMap = null;

  public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes null include and view-id tables, so mapBindings uses neither when it fills its single
    // slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeBindings, viewIdMap));
  }
  private ContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // After invalidateAll sets 0x1, this reports pending work until executeBindings resets the
      // flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // pending-rebind bits; 0x1 marks a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
