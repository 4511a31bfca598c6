/*
 * Binds one row of an option list to an OptionGroup.Option. setSelectedItem stores the item and
 * marks it dirty. executeBindings copies the item's icon, label and subtitle into the views and
 * decides whether the leading image and the move icon are visible. A PositionClickListener created
 * in the constructor sends row clicks back to onItemClick, which calls notifyChange(true) on the
 * current item. The root's listener is attached only on a full invalidation, because the listener
 * object never changes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;
import app.model.OptionGroup;

import com.fw.ssoldot.R;

public class MoveItemBinding extends ImagePairBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the move image is mapped by id, to slot 5; the other five slots come from tagged views.
    sViewsWithIds.put(R.id.move_img, 5);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final ImageView moveIcon;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView subtitleView;

  @Nullable
  private final android.view.View.OnClickListener clickListener;

  // dirty flag
  private long dirtyFlags = -1L;

  public MoveItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MoveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes leftImage and slot 5 the second image of ImagePairBinding; slot 2, also an
    // ImageView, is kept here as moveIcon.
    super(bindingComponent, root, 0, (ImageView) bindings[1],(ImageView) bindings[5]);
    this.leftImage.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    this.moveIcon = (ImageView) bindings[2] ;
    this.moveIcon.setTag(null);
    this.titleView = (TextView) bindings[3] ;
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[4] ;
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setSelectedItem(@Nullable OptionGroup.Option selectedItem) {
    this.selectedItem = selectedItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int index, View callback) {
    OptionGroup.Option item = this.selectedItem;
    if ((item) != null) {
      item.notifyChange(true);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    OptionGroup.Option selectedItem = this.selectedItem;
    boolean moveIconHidden = true;
    Drawable icon = null;
    String actionText = null;
    String label = null;
    int moveIconVisibility = 0;
    int iconVisibility = 0;
    boolean iconMissing = false;
    long cond = dirtyFlags & 0x3L;
    // Bit 0x1 (item set) and bit 0x2 (full invalidation) both trigger a refresh; a null item
    // leaves icon, label and subtitle null.
    if (cond != 0) {
      if (selectedItem != null) {
        actionText = selectedItem.getSubtitle();
        icon = selectedItem.icon;
        label = selectedItem.label;
      }

      iconMissing = icon == null;
      if (cond != 0) {
        if (iconMissing) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }

      // A missing icon hides the leading image with View.GONE (8); otherwise it is View.VISIBLE
      // (0).
      iconVisibility = iconMissing ? 8 : 0;
    }

    // Evaluated only when bit 0x10 was added above, which means the icon is present, so isSelected
    // is consulted only for items with an icon.
    boolean notSelected = (dirtyFlags & 0x10L) != 0
        ? !(selectedItem != null ? selectedItem.isSelected() : false) : false;

    cond = dirtyFlags & 0x3L;
    if (cond != 0) {
      if (!iconMissing) {
        // moveIconHidden stays true when the icon is missing. For example, an icon present with
        // isSelected true gives notSelected false, so the move icon shows, while an unselected
        // item or one without an icon hides it.
        moveIconHidden = notSelected;
      }

      if (cond != 0) {
        if (moveIconHidden) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      moveIconVisibility = moveIconHidden ? 8 : 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.leftImage.setVisibility(iconVisibility);
      app.adapters.BindingAdapters.setImageDrawable(this.leftImage, icon);
      this.moveIcon.setVisibility(moveIconVisibility);
      app.adapters.BindingAdapters.setText(this.titleView, label);
      app.adapters.BindingAdapters.setText(this.subtitleView, actionText);
    }
    // Only bit 0x2 reattaches the listener, since setSelectedItem never replaces it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
