/*
 * Exposes the back button, content container, bookmark RecyclerView and empty text of the
 * ui_bookmark layout. The one-argument inflate adds the default binding component, and the
 * two-argument one builds the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final TextView emptyText;

  protected UiBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout contentLayout, RecyclerView bookmarkList,
      TextView emptyText) {
    // super keeps the root view that getRoot() returns, and the views passed after it are stored
    // one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.bookmarkList = bookmarkList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static UiBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller installs binding.getRoot() itself,
    // for example with setContentView.
    return (UiBookmarkBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_bookmark, null, false, bindingComponent);
  }
}
