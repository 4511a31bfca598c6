/*
 * Binds the notice list screen: a coordinator root holding an action bar view, an included
 * actionbar layout with its own binding, a notice list and a page title. Setting listCallback
 * raises a dirty bit and schedules a rebind. executeBindings then pushes the callback into the
 * list and tabBarConfig into the action bar, and runs the included binding last. The included
 * binding's pending and invalidated state are folded into this one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListNotice;

public class NoticeActivityBinding extends NoticeListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The root (slot 0) includes the actionbar layout, whose binding lands in slot 3. pageTitle
    // takes slot 4, so mapBindings needs 5 slots.
    includes.setIncludes(0, new String[]{"actionbar"}, new int[]{3}, new int[]{com.fw.ssoldot.R.layout.actionbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.fw.ssoldot.R.id.pageTitle, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CoordinatorLayout coordinator;

  public NoticeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private NoticeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Actionbar) bindings[2]
        , (ActionbarBinding) bindings[3]
        , (ListNotice) bindings[1]
        , (TextView) bindings[4]
        );
    this.actionbar.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(actionbarBinding);
    this.listNotice.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the all-dirty bit. Both masks in executeBindings include it, so the next pass
      // reapplies the action bar config and the list listener.
      mDirtyFlags = 0x10L;
    }
    actionbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setListCallback(@Nullable ResultCallback<ListEvent> NoticeList) {
    this.listCallback = NoticeList;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FwViewModel ClickHandler) {
    // Stores the value only; it sets no dirty bit and requests no rebind.
    this.viewModel = ClickHandler;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultCallback<ListEvent> listCallback = this.listCallback;
    TabBarConfig tabBarConfig = this.tabBarConfig;

    // Example: after setListCallback alone the flags are 0x4, so 0x4 & 0x18 is 0 and only the list
    // below is rebound. After invalidateAll the flags are 0x10, and both calls run.
    if ((dirtyFlags & 0x18L) != 0) {
        Actionbar.attachController(this.actionbar, tabBarConfig);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ListNotice.bindListener(this.listNotice, listCallback);
    }
    executeBindingsOn(actionbarBinding);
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
