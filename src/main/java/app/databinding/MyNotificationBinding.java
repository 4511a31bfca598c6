/*
 * Abstract base for the notification screen's binding. It holds the six views a subclass passes
 * in, each set once into a public final field. Its static inflate methods build the whole binding
 * from the ui_my_notification layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class MyNotificationBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected MyNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout headerLayout, LinearLayout footerLayout,
      LinearLayout emptyLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the app-wide default binding component from DataBindingUtil.
   */
  public static MyNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view to its own container.
   */
  @Deprecated
  public static MyNotificationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_my_notification, null, false, component);
  }
}
