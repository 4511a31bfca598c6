/*
 * Shows one Carousel's page label in two text views under an image slider pager. setItem stores
 * the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings writes the label to both
 * views when either bit is present. The pager is only resolved by id and is never bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Concrete slider binding that shows the item's page label in two text views.
 */
public class CompImageSliderBindingImpl extends CompImageSliderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the pager has an id; both labels are tagged views in slots 1 and 2.
    sViewsWithIds.put(com.fw.ssoldot.R.id.slider, 3);
  }
  // views
  private final RelativeLayout rootLayout;

  public CompImageSliderBindingImpl(androidx.databinding.DataBindingComponent component,
      View root) {
    // Four slots: root, two labels and the pager.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4,
        sIncludes, sViewsWithIds));
  }
  private CompImageSliderBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (com.fw.ssoldot.comp.controller.ImageSliderViewPager) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The superclass holds no root view, so the root is kept here and its tag is cleared
    // separately.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Label views are set by the superclass, so their tags are cleared here after super returns.
    this.firstLabelView.setTag(null);
    this.secondLabelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; it falls inside mask 0x3 so labels bind on the first
        // pass.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts, including the all-ones start value that the constructor narrows to 0x2.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores the item and sets flag 0x1; the labels update on the next binding pass.
   */
  @Override
  public void setItem(app.model.Carousel Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies observers of the property id; the text views change only on the scheduled pass.
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copy and clear under lock so a setter that runs during binding schedules a new pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    app.model.Carousel item = this.item;
    java.lang.String itemLabel = null;

    // Example: setItem with an item whose getPageLabel returns "2/5" sets 0x1, so mask 0x3 matches
    // and both labels get "2/5". setItem(null) passes null to both.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemLabel null, which is passed on to both labels.
        if (item != null) {
          itemLabel = item.getPageLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both labels receive the same text on every pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelView, itemLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabelView, itemLabel);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the item can only be set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
