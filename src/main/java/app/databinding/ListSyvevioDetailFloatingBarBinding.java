/*
 * Holds the views of a detail screen's floating bar: a like check box, a separate like image, like
 * and comment count texts, a divider, a linear layout and the container. The checked state of
 * cbLike and the number in tvLikeCount live in separate views, so code that changes one must
 * update the other itself. ivLoginLike is its own view beside cbLike; which of the two is visible
 * is decided outside this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListSyvevioDetailFloatingBarBinding extends ViewDataBinding {
  public final CheckBox cbLike;

  public final ConstraintLayout container;

  public final ImageView ivLoginLike;

  public final LinearLayout linearLayout;

  public final TextView tvCommentCount;

  public final TextView tvLikeCount;

  public final View divider;

  protected ListSyvevioDetailFloatingBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbLike, ConstraintLayout container, ImageView ivLoginLike,
      LinearLayout linearLayout, TextView tvCommentCount, TextView tvLikeCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLike = cbLike;
    this.container = container;
    this.ivLoginLike = ivLoginLike;
    this.linearLayout = linearLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.divider = divider;
  }

  /**
   * Delegates with the default binding component; attachToRoot false returns the bar without
   * adding it to root.
   */
  public static ListSyvevioDetailFloatingBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSyvevioDetailFloatingBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on list_syvevio_detail_floating_bar being generated for this binding.
    return (ListSyvevioDetailFloatingBarBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_syvevio_detail_floating_bar, root, attachToRoot, component);
  }
}
