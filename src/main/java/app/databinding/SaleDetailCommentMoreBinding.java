/*
 * Gives typed access to the three views of the item_sale_detail_comment_more layout and creates
 * that binding through inflate methods that end in ViewDataBinding.inflateInternal. The
 * three-argument overload is the usual entry; it supplies DataBindingUtil's default component to
 * the deprecated four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SaleDetailCommentMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final LinearLayout llCommentMore;

  @NonNull
  public final TextView moreText;

  /**
   * wrapper is the outer constraint layout and llCommentMore holds moreText, per the field types and
   * names.
   */
  protected SaleDetailCommentMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout wrapper, LinearLayout llCommentMore, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapper = wrapper;
    this.llCommentMore = llCommentMore;
    this.moreText = moreText;
  }

  @NonNull
  public static SaleDetailCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleDetailCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: a non-null root with attachToRoot true
    // returns a binding whose root view is already a child of root, while attachToRoot false only
    // uses root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sale_detail_comment_more, root, attachToRoot, component);
  }
}
