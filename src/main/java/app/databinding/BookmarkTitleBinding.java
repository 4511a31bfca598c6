/*
 * Gives typed access to the wrapper layout and title text of the list_bookmark_title layout,
 * created through static inflate methods that delegate to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class BookmarkTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final TextView title;

  protected BookmarkTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout wrapper, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapper = wrapper;
    this.title = title;
  }

  @NonNull
  public static BookmarkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, so both
    // paths inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the returned binding's root view is already a
    // child of root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_bookmark_title, root, attachToRoot, component);
  }
}
