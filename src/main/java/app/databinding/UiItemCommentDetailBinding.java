package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a comment detail screen with an action bar, a divider and a comment list.
 */
public abstract class UiItemCommentDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View divider;

  public final ActionbarBinding actionbarBinding;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  /**
   * The included action bar binding is passed in like a view, so its own views are reached through
   * actionbarBinding.
   */
  protected UiItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, ActionbarBinding actionbarBinding,
      LinearLayout linearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.actionbarBinding = actionbarBinding;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Activity layouts inflate without a parent; the caller sets getRoot as content.
   */
  public static UiItemCommentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiItemCommentDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast holds only while ui_item_comment_detail maps to this binding class.
    return (UiItemCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_item_comment_detail, null, false, component);
  }
}
