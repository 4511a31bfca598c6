package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a comment detail screen with an action bar, an input bar and a comment list.
 */
public abstract class UiItemCommentDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View inputBar;

  public final ActionbarBinding toolbar;

  public final LinearLayout loadingLayout;

  public final RecyclerView recyclerView;

  /**
   * The included action bar binding is passed in like a view, so its own views are reached through
   * toolbar.
   */
  protected UiItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View inputBar, ActionbarBinding toolbar,
      LinearLayout loadingLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputBar = inputBar;
    this.toolbar = toolbar;
    this.loadingLayout = loadingLayout;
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
