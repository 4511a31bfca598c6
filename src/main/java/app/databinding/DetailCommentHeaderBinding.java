/*
 * Wraps the list_item_detail_comment_header layout and exposes its one referenced child,
 * moreButton, as a TextView; the static inflate methods build the view tree and the protected
 * constructor stores that reference.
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

public abstract class DetailCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreButton;

  /**
   * Passes the three base arguments straight up before storing moreButton, the only view this
   * binding keeps.
   */
  protected DetailCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
  }

  @NonNull
  public static DetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null, so callers need not supply one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_detail_comment_header, root, attachToRoot, component);
  }
}
