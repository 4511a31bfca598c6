/*
 * Binds a screen made of a coordinator root, an action bar and a list, passing a floating button
 * config to the action bar and a result callback to the list. Each setter records its value, sets
 * its own dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * object's lock. It reapplies only the parts whose own bit, or the all-dirty bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.FloatingButtonConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListSyvevio;

public class SyvevioActivityBinding extends UiSyvevioBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CoordinatorLayout coordinator;

  public SyvevioActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes and no id map, the 3 slots come from the layout itself: the root at 0, the
    // list at 1 and the action bar at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private SyvevioActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Actionbar) bindings[2]
        , (ListSyvevio) bindings[1]
        );
    this.actionbar.setTag(null);
    this.list.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 marks everything dirty and is part of both masks in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setFloatingConfig(@Nullable FloatingButtonConfig ActionbarModel) {
    this.floatingButtonConfig = ActionbarModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ResultCallback<ListEvent> SyvevioList) {
    this.listCallback = SyvevioList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FwViewModel ClickHandler) {
    this.viewModel = ClickHandler;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultCallback<ListEvent> syvevioList = this.listCallback;
    FloatingButtonConfig floatingButtonConfig = this.floatingButtonConfig;

    // 0xc is 0x8 | 0x4 and 0xa is 0x8 | 0x2. After setListener alone the flags are 0x2, so 0x2 &
    // 0xc is 0 and only the list is rebound.
    if ((dirtyFlags & 0xcL) != 0) {
        Actionbar.attachController(this.actionbar, floatingButtonConfig);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        ListSyvevio.bindListener(this.list, syvevioList);
    }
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
