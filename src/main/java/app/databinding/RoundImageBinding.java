/*
 * Binds a grid image item. imageSize drives a text label and the visibility of a frame, and
 * clickListener goes on the container. Setters set bit 0x1 (size) or 0x2 (listener) and request a
 * rebind. invalidateAll sets 0x4, which executeBindings treats as "refresh all"; the constructor
 * calls it so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoundImageBinding extends CompGridImageItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the rounded image is found by ID (slot 3); slots 0 to 2 are the tagged container, frame
   * and text view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_img, 3);
  }

  // views
  private final FrameLayout frameLayout;

  private final TextView textView;

  /**
   * All bits are set until invalidateAll narrows them, so a pass is reported pending from
   * construction onward.
   */
  private long dirtyFlags = -1;

  public RoundImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RoundImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RoundedImageView) bindings[3]
        );
    // Clears the binding tags on the three tagged views once they have been taken from the array.
    this.container.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone is enough, because every test in executeBindings includes it.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setImageSize(int ImageSize) {
    this.imageSize = ImageSize;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a setter that runs during the pass schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // read "" + imageSize
        java.lang.String javaLangStringImageSize1 = null;
        // read imageSize
        int ImageSize = this.imageSize;
        // read clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // read imageSize > 0 ? View.VISIBLE : View.INVISIBLE
        int ImageSize0ViewVISIBLEViewINVISIBLE = 0;
    // Example: imageSize 3 shows the frame and sets the text to "3". A size of 0 or -2 still sets
    // the text to "0" or "-2" but makes the frame INVISIBLE, which, unlike GONE, keeps its layout
    // space.
    if((dirtyFlags & 0x5L) != 0) {
        javaLangStringImageSize1 = "" + ImageSize;
        // read imageSize > 0
        boolean ImageSize0 = ImageSize > 0;
      if((dirtyFlags & 0x5L) != 0) {
        if(ImageSize0) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

        ImageSize0ViewVISIBLEViewINVISIBLE = ((ImageSize0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // The listener is reapplied only when it changed or on a full refresh; a null listener is
    // passed straight to setOnClickListener.
    if ((dirtyFlags & 0x6L) != 0) {
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.frameLayout.setVisibility(ImageSize0ViewVISIBLEViewINVISIBLE);
      BindingAdapters.setText(this.textView, javaLangStringImageSize1);
    }
  }

    /**
     * Returns false for any id, so values go in only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
