/*
 * Binds the image editor toolbar. The setters for the click listener, enabled and loading each
 * store their value, set one dirty bit, notify a property id and request a rebind. executeBindings
 * takes and clears the collected bits under the lock. It then gives the shared click listener to
 * five views, tags each view with a WriteAction only on a full invalidation, and shows or hides
 * the search and camera buttons from the enabled and loading values. The constructor ends with
 * invalidateAll, so the first pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.WriteAction;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageEditorBinding extends ToolbarInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the three views without binding tags are mapped by id, to slots 5, 6 and 7; slots 0 to 4
   * are the tagged views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_editor, 5);
    sViewsWithIds.put(R.id.image_layout, 6);
    sViewsWithIds.put(R.id.iv_image, 7);
  }

  // views
  @NonNull
  private final LinearLayout editorLayout;

  @NonNull
  private final ImageButton cameraButton;

  // dirty flag
  private long dirtyFlags = -1L;

  public ImageEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ImageEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1],(ImageButton) bindings[2],(ImageButton) bindings[4],(FrameLayout) bindings[6],(RoundedImageView) bindings[7],(LinearLayout) bindings[5]);
    // Clearing the lookup tags leaves these views free to carry the WriteAction tags assigned in
    // executeBindings.
    this.editText.setTag(null);
    this.clearButton.setTag(null);
    this.searchButton.setTag(null);
    this.editorLayout = (LinearLayout) bindings[0] ;
    this.editorLayout.setTag(null);
    this.cameraButton = (ImageButton) bindings[3] ;
    this.cameraButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener; bit 0x2 marks enabled, 0x4 marks loading, and 0x8 means a full
      // invalidation.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean loading) {
    this.enabled = loading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean enabled) {
    this.loading = enabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    View.OnClickListener clickListener = this.clickListener;
    boolean loading = this.loading;
    boolean enabled = this.enabled;
    int loadingVisible = 0;
    // Bits 0x2, 0x4 and 0x8 cover any change to enabled or loading; the added 0x20 or 0x10 records
    // which branch of the visibility choice applies.
    long cond = dirtyFlags & 0xeL;
    if (cond != 0) {
      if (cond != 0) {
        if (enabled) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    cond = dirtyFlags & 0x10L;
    if (cond != 0) {
      if (cond != 0) {
        if (loading) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // 0 is View.VISIBLE and 8 is View.GONE, so with enabled false, loading true gives VISIBLE
      // and loading false gives GONE.
      loadingVisible = loading ? 0 : 8;
    }

    long visible = dirtyFlags & 0xeL;
    int visibility = 0;
    if (visible != 0) {
      // When enabled is true, visibility stays 0, so both buttons show whatever loading is; for
      // example, enabled true with loading false still yields VISIBLE.
      if (!enabled) visibility = loadingVisible;
    }

    // The listener is reassigned when it changes (0x1) or on a full invalidation (0x8), so all
    // five views always share the same listener.
    if ((dirtyFlags & 0x9L) != 0) {
      this.editText.setOnClickListener(clickListener);
      this.clearButton.setOnClickListener(clickListener);
      this.searchButton.setOnClickListener(clickListener);
      this.editorLayout.setOnClickListener(clickListener);
      this.cameraButton.setOnClickListener(clickListener);
    }

    // The tags never change after setup, so they are written only on a full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
      this.editText.setTag(WriteAction.CLICK);
      this.clearButton.setTag(WriteAction.DELETE_IMAGE);
      this.searchButton.setTag(WriteAction.POST);
      this.editorLayout.setTag(WriteAction.CLICK);
      this.cameraButton.setTag(WriteAction.CAMERA);
    }

    if (visible != 0) {
      this.searchButton.setVisibility(visibility);
      this.cameraButton.setVisibility(visibility);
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
        // Sets only the invalidation bit, which also falls within the 0xe and 0x9 masks, so every
        // branch of executeBindings runs.
        dirtyFlags = 0x8L;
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
