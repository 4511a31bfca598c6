/*
 * Binds a layout with a swipe-refresh container and a list into the fields of
 * FragmentMyBookmarkBinding, with no variables or expressions. The public constructor maps the
 * view tree into three slots. The private constructor casts slots 2 and 1 into the superclass,
 * keeps slot 0 as the root and calls invalidateAll. That sets the one dirty bit and requests a
 * rebind, and the rebind only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public class BookmarkListBinding extends FragmentMyBookmarkBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to binding slots: the swipe layout goes to slot 1 and the list to slot 2, while
   * slot 0 is the root; mapBindings uses this to fill an array of three.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.swipe_layout_bookmark, 1);
    viewsWithIds.put(R.id.rv_my_bookmark, 2);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with bit 0x1.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public BookmarkListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private BookmarkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once the root has been mapped into slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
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
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a binding pass only clears the flag that hasPendingBindings reports.
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
