/*
 * Binds a comment detail screen that has no variables of its own and hands all binding work to an
 * included action bar binding. The static tables tell mapBindings which slot each included binding
 * and id'd view gets. The constructor casts the slots to the base class's types, registers the
 * included binding, tags the root and schedules a full pass. hasPendingBindings, invalidateAll and
 * executeBindings each forward to the included binding, so it stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The comment-detail screen; its only bound content comes from the included action bar layout,
 * whose binding sits in slot 2.
 */
public class UiItemCommentDetailBindingImpl extends UiItemCommentDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The action bar layout is included inside the root (slot 0) and its binding goes in slot 2;
    // the view ids below take slots 1, 3 and 4.
    includes.setIncludes(0, new String[]{"actionbar"}, new int[]{2}, new int[]{com.fw.ssoldot.R.layout.actionbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.fw.ssoldot.R.id.comment_editor, 1);
    viewsWithIds.put(com.fw.ssoldot.R.id.rv_comment_detail, 3);
    viewsWithIds.put(com.fw.ssoldot.R.id.ll_comment_loading, 4);
  }
  private long mDirtyFlags = -1L;

  public UiItemCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is the highest slot, 4, plus one; slots 0 to 4 are root, editor, action bar
    // binding, list and loading layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private UiItemCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed as a plain View, so the base class sees the comment editor only through the
    // View API.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        , (ActionbarBinding) bindings[2]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout.setTag(null);
    // Registering the included binding lets its pending work count toward this binding's state and
    // run as part of it.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included action bar also counts, so a change there alone still reports
    // pending bindings.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; this binding has no setters, so no other bit is ever set.
      mDirtyFlags = 0x2L;
    }
    // A full rebind here also fully rebinds the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read, because no view of this binding depends on them.
      mDirtyFlags = 0;
    }
    // This binding has no variables of its own; all it does is run the included binding.
    executeBindingsOn(toolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
