/*
 * Binds the search detail screen, which embeds the search editor layout as a binding of its own.
 * The private constructor casts the mapped slots into the superclass order, registers the editor
 * binding as contained, and marks everything dirty. From then on invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding and pass the same step on to the editor binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Search screen binding. The array holds 8 bindings in total. Slot 0 is the root, slot 1 is the
 * container of the included editor, slot 2 is that editor's binding, and slots 3 to 7 are views
 * found by id.
 */
public class ActivitySearchDetailBindingImpl extends ActivitySearchDetailBinding {
  /**
   * Sized 8 to match the slot count handed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings =
      new ViewDataBinding.IncludedLayouts(8);
  static {
    // Places layout_search_editor inside the view at index 1 and stores its binding at index 2.
    includeBindings.setIncludes(1,
        new String[] {"layout_search_editor"},
        new int[] {2,},
        new int[] {R.layout.layout_search_editor});
  }
  /**
   * Maps ids to the array slots 3 to 7 that the private constructor casts.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 3 to 7 follow the include's slots 1 and 2, so no slot is shared.
    viewIdMap.put(R
        .id
        .iv_back, 3);
    viewIdMap.put(R
        .id
        .tv_cancel, 4);
    viewIdMap.put(R
        .id
        .ll_search_result, 5);
    viewIdMap.put(R
        .id
        .tl_search, 6);
    viewIdMap.put(R
        .id
        .vp_search, 7);
  }

  public ActivitySearchDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 passed here must equal the number of slots used in the constructor, or an index goes
    // past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeBindings, viewIdMap));
  }
  private ActivitySearchDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count this subclass declares. The casts depend on the slot numbers
    // given above.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (app.databinding.BackPressInputBinding) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    // Views found through data-binding tags have those tags cleared once they are mapped.
    this.rootLayout.setTag(null);
    // Registers the included binding so that it is rebound together with this one.
    setContainedBinding(this.toolbar);
    this.leftPanel.setTag(null);
    // Lets the root view be used to find this binding again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces a full rebind. The included editor is invalidated as well.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A rebind is pending if either this binding or the included one is dirty.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Has no variables of its own, so binding only passes the work on to the included editor.
    executeBindingsOn(toolbar);
  }
  // pending-rebind bits; 0x2 marks a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so setting a variable here changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change requests a rebind.
        return false;
    }
}
