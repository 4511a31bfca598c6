/*
 * Binds a screen with two bars, a swipe-refresh list and an included tab layout, and shows or
 * hides two of those views from two boolean fields. Each setter stores its flag, sets its dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and applies only the visibility changes whose bits are set. The included binding
 * is registered as contained, and invalidateAll, hasPendingBindings and executeBindings each pass
 * through to it after handling this binding's own state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public class CollectibleBinding extends FragmentBrandDetailCollectibleBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;
  static {
    // Six slots in all; the view in slot 1 includes the tab layout, and the binding for that
    // included layout is placed in slot 4.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(1, new String[] {"layout_tab"}, new int[] {4}, new int[] {com.fw.ssoldot.R.layout.layout_tab});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rv_collectible, 5);
  }

  /**
   * Bit 0x2 comes from setRefreshing, 0x4 from setLoading and 0x8 from invalidateAll; each of the
   * masks 0xa and 0xc pairs one setter bit with the invalidate bit.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public CollectibleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private CollectibleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ThreeItemBinding) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[2]
        );
    // Registers the included binding as a child of this one, so its pending work can be run
    // through executeBindingsOn at the end of each pass.
    setContainedBinding(this.threeItem);
    this.topBar.setTag(null);
    this.bottomBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8L;
    }
    // The included binding is invalidated as well, so a full refresh also rebinds the tab layout.
    threeItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, so a caller waiting on this
    // binding also waits on the child.
    if (threeItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setRefreshing(boolean Refreshing) {
    // The value is stored in the loading field, which executeBindings reads for the swipe
    // container's visibility under bit 0x2.
    this.loading = Refreshing;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    // The value is stored in the refreshing field, which executeBindings reads for the top bar's
    // visibility under bit 0x4.
    this.refreshing = Loading;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter called during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean loading = this.loading;
    boolean refreshing = this.refreshing;
    int loadingViewVISIBLEViewGONE = 0;
    int refreshingViewVISIBLEViewGONE = 0;
    // Example: after only setLoading(true) the flags are 0x4, so 0x4 & 0xa is zero and this block
    // is skipped, while the 0xc block below makes the top bar VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {

      if((dirtyFlags & 0xaL) != 0) {
        if(loading) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read loading ? View.VISIBLE : View.GONE
        loadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      if((dirtyFlags & 0xcL) != 0) {
        if(refreshing) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


        // read refreshing ? View.VISIBLE : View.GONE
        refreshingViewVISIBLEViewGONE = ((refreshing) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.topBar.setVisibility(refreshingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.swipeRefresh.setVisibility(loadingViewVISIBLEViewGONE);
    }
    // Runs the included binding's pending bindings after this binding's own views have been set.
    executeBindingsOn(this.threeItem);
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
