/*
 * Holds typed references to the views of the activity_limited_store layout, so screen code can
 * reach them without findViewById. The static inflate methods pass the layout to
 * ViewDataBinding.inflateInternal, which builds the view tree and returns a concrete subclass.
 * That subclass calls the protected constructor, which stores each view once in a final field. No
 * bindable variables are declared, so the class only exposes views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityLimitedStoreBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final LinearLayout headerLayout;

  public final LinearLayout listLayout;

  public final LinearLayout emptyLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View loadingView;

  /**
   * Arguments are assigned by position alone. A caller that swaps two views of the same type, such
   * as two LinearLayouts or two of the five dividers, still compiles but wires the wrong view to
   * each field.
   */
  protected ActivityLimitedStoreBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView backButton, final LinearLayout headerLayout,
      final LinearLayout listLayout, final LinearLayout emptyLayout, final LinearLayout footerLayout,
      final LinearLayout bottomLayout, final RecyclerView list, final SwipeRefreshLayout refreshLayout,
      final TextView emptyText, final View divider1, final View divider2, final View divider3, final View divider4,
      final View divider5, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.loadingView = loadingView;
  }

  @NonNull
  @Deprecated
  public static ActivityLimitedStoreBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attachToParent false returns a detached root view. The cast assumes the
    // layout's binding class extends this one.
    return (ActivityLimitedStoreBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_limited_store, null, false, component);
  }

  @NonNull
  public static ActivityLimitedStoreBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, so callers need not supply one.
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
