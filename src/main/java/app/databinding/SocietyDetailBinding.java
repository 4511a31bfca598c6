/*
 * Maps the views of a detail screen into the fields of ActivitySocietyMessageBinding, with no
 * variables or expressions. These include a close icon, a list, a loading panel with its own close
 * controls, two plain views, a wave image and a content area. The constructor maps ten slots,
 * casts each into the superclass, keeps slot 0 as the root and calls invalidateAll. The single
 * dirty bit that call sets is only cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public class SocietyDetailBinding extends ActivitySocietyMessageBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Nine ids map to slots 1 through 9 and slot 0 is the root, which is why mapBindings is given
   * ten slots.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.iv_society_close, 1);
    viewsWithIds.put(R.id.rv_society_detail, 2);
    viewsWithIds.put(R.id.ll_society_loading, 3);
    viewsWithIds.put(R.id.ll_loading_close, 4);
    viewsWithIds.put(R.id.iv_society_loading_close, 5);
    viewsWithIds.put(R.id.view_1, 6);
    viewsWithIds.put(R.id.view_2, 7);
    viewsWithIds.put(R.id.iv_wave, 8);
    viewsWithIds.put(R.id.ll_society_content, 9);
  }

  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public SocietyDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private SocietyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order, so each cast must match
    // the view in its slot; for example, slot 3 (the loading panel) is a ConstraintLayout, while
    // slots 4 and 9 are LinearLayouts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (View) bindings[6]
        , (View) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // Nothing is bound, so clearing the bit is the whole pass.
    synchronized(this) {
      dirtyFlags = 0;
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
