/*
 * Binds the comment detail screen's views to fields, with no data variables. The constructor finds
 * the root and five id-tagged views through mapBindings, hands them to the superclass and marks
 * everything dirty. The dirty state is one long guarded by the object's monitor: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports whether it is nonzero. A
 * rebind therefore does nothing but clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommentActivityBinding extends UiNewCommentDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is left for the root layout, so
    // mapBindings is asked for 6 slots.
    viewsWithIds.put(com.fw.ssoldot.R.id.comment_editor, 1);
    viewsWithIds.put(com.fw.ssoldot.R.id.rv_comment_detail, 2);
    viewsWithIds.put(com.fw.ssoldot.R.id.action_bar, 3);
    viewsWithIds.put(com.fw.ssoldot.R.id.iv_back, 4);
    viewsWithIds.put(com.fw.ssoldot.R.id.ll_comment_loading, 5);
  }
  private long mDirtyFlags = -1L;

  public CommentActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private CommentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the order the superclass constructor takes its views, not in slot
    // order, so slot 3 (action_bar) goes first and the root at slot 0 second. A local field count
    // of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
