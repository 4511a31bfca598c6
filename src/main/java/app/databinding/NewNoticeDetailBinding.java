/*
 * Binds a notice detail screen made of an included action bar binding and a RecyclerView of
 * notices. Its inflate helpers take no parent, so the result is built detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewNoticeDetailBinding extends ViewDataBinding {
  /**
   * The action bar is itself a binding object, so its own views are reached through this field
   * rather than through plain view lookups.
   */
  @NonNull
  public final ActionbarBinding actionBar;
  @NonNull
  public final RecyclerView noticeList;

  protected NewNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionBar, RecyclerView noticeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.noticeList = noticeList;
  }

  @NonNull
  public static NewNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates ui_new_notice_detail with a null root and attachToRoot false. The root view
    // is therefore not attached, and its layout params come only from the layout file until it is
    // added to a parent.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_new_notice_detail, null, false, component);
  }
}
