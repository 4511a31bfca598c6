/*
 * Holds the views of the ui_new_comment_detail screen: two linear layouts, a root
 * ConstraintLayout, a divider, an image view and a recycler view. The inflate methods pass no
 * parent, so the root comes back unattached and the caller must place it. The recycler view still
 * needs an adapter and a layout manager from that caller before it shows any items.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiNewCommentDetailBinding extends ViewDataBinding {
  public final LinearLayout linearLayout1;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final ImageView imageView;

  public final LinearLayout linearLayout2;

  public final RecyclerView recyclerView;

  protected UiNewCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, ConstraintLayout rootLayout, View divider, ImageView imageView,
      LinearLayout linearLayout2, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
  }

  public static UiNewCommentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiNewCommentDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast holds because the data binding library maps ui_new_comment_detail to this binding
    // type.
    return (UiNewCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_new_comment_detail, null, false, component);
  }
}
