/*
 * Exposes the bid price views to the superclass and binds one string, title, into the private text
 * view bidView. Setting the title marks bit 0x1 and a full refresh marks 0x2. executeBindings
 * takes and clears both under the lock and rewrites bidView when either is set. The root
 * LinearLayout and bidView stay private fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Bid price binding where only the title is data-bound, into the text view at index 1.
 */
public class ListScreenBindingImpl extends ListScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 10 are found by these ids. Slots 0 and 1, the root and bidView, are not listed
   * here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_transparent, 2);
    sViewsWithIds.put(R.id.cl_price, 3);
    sViewsWithIds.put(R.id.tv_bid_price_info, 4);
    sViewsWithIds.put(R.id.tv_bid_price, 5);
    sViewsWithIds.put(R.id.rv_bid, 6);
    sViewsWithIds.put(R.id.tv_bid, 7);
    sViewsWithIds.put(R.id.tv_direct_price, 8);
    sViewsWithIds.put(R.id.view_margin, 9);
    sViewsWithIds.put(R.id.iv_close, 10);
  }

  // views
  @NonNull
  private final LinearLayout priceLayout;

  @NonNull
  private final TextView bidView;

  // dirty flag
  private long dirtyFlags = -1L;

  public ListScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root, bidView and the nine id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives only the id-mapped views at indexes 2 to 9. The root at 0 and the
    // bid text at 1 stay private.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3],(RecyclerView) bindings[6],(TextView) bindings[7],(TextView) bindings[5],(TextView) bindings[4],(TextView) bindings[8],(View) bindings[9],(View) bindings[2],(ImageView) bindings[10]);
    this.priceLayout = (LinearLayout) bindings[0] ;
    this.priceLayout.setTag(null);
    this.bidView = (TextView) bindings[1] ;
    // Both tags are cleared once mapBindings has used them to find these views.
    this.bidView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Example: after invalidateAll leaves 0x2, setTitle raises it to 0x3, and the next pass writes
   * the new title once.
   */
  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property-change listeners are told of the change before the rebind is scheduled.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing together means a bit set after this point survives for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String title = this.title;
    // Mask 0x3 means the title changed (0x1) or a full refresh (0x2) is pending, so the text is
    // rewritten in both cases.
    if ((dirtyFlags & 0x3L) != 0) {
      app.adapters.BindingAdapters.setText(this.bidView, title);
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
        // Replaces any pending bits with the full-refresh bit.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    /**
     * No variable is accepted by id, so title must be set through setTitle.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
