/*
 * Binds a fragment layout made of a swipe-to-refresh container around an article RecyclerView,
 * separate empty and loading layouts, an image and an overlay view. It has no bindable variables,
 * so whatever the screen shows, including which layout is visible, must be set on these views
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SyvevioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final LinearLayout loadingLayout;
  @NonNull
  public final RecyclerView articleList;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final View overlay;

  /**
   * The constructor stores the six views in the same order as the parameters, which keeps the
   * assignments easy to check against the layout.
   */
  protected SyvevioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout emptyLayout, LinearLayout loadingLayout,
      RecyclerView articleList, SwipeRefreshLayout refreshLayout, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.articleList = articleList;
    this.refreshLayout = refreshLayout;
    this.overlay = overlay;
  }

  @NonNull
  public static SyvevioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyvevioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ui_syvevio. A fragment normally passes its container with attachToRoot
    // false, because the fragment manager attaches the view later; passing true there would add
    // the view twice.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_ui_syvevio, root, attachToRoot, component);
  }
}
