/*
 * Binds two click listeners onto a row with a logo and a name: the first listener goes on the root
 * layout and the second on the check image. Each setter stores its listener, sets its own dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes and clears the bits
 * and reattaches only the listeners whose bit, or the invalidate bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LogoNameBinding extends RoundedImageHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only the logo and the name have id entries here; the check image in slot 1 and the root in
   * slot 0 are mapped without them, and their tags are cleared in the constructor.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.logo, 2);
    viewsWithIds.put(R.id.name, 3);
  }

  /**
   * Bit 0x1 is the second listener, 0x2 the first and 0x4 invalidateAll; the constructor's call
   * sets 0x4, so both listeners are applied on the first pass even while they are still null.
   */
  private long dirtyFlags = -1;

  private final RelativeLayout rootLayout;

  public LogoNameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private LogoNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RoundedImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.check.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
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
  public void setFirstClickListener(android.view.View.OnClickListener FirstClickListener) {
    this.firstClickListener = FirstClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
    this.secondClickListener = SecondClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener secondClickListener = this.secondClickListener;
    android.view.View.OnClickListener firstClickListener = this.firstClickListener;
    // Mask 0x5 is the second-listener bit plus the invalidate bit. Example: after only
    // setFirstClickListener the flags are 0x2, and 0x2 & 0x5 is zero, so the check keeps its
    // listener while the 0x6 test below updates the root.
    if ((dirtyFlags & 0x5L) != 0) {
      this.check.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.rootLayout.setOnClickListener(firstClickListener);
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
