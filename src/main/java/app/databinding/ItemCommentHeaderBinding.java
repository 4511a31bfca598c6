/*
 * Typed holder for the comment header layout. The subclass passes in its single text view. The
 * inflate overloads create the binding through inflateInternal with the item_comment_header
 * resource, and the short form supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binding for item_comment_header with one text view and no bindable variables, so all content is
 * set by callers directly.
 */
public abstract class ItemCommentHeaderBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id tv_comment_header (slot 1).
   */
  @NonNull
  public final TextView tvMore;

  protected ItemCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
  }

  /**
   * Delegates with the default component; the returned binding owns the inflated root view.
   */
  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null for root together with attachToRoot true gives no parent to attach to, so the
   * view is returned detached.
   */
  @NonNull
  @Deprecated
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is written because inflateInternal is generic in its return type, so the result is
    // inferred as ItemCommentHeaderBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_header, root, attachToRoot, component);
  }
}
