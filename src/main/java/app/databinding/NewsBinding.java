/*
 * Holds the views of the fragment_news layout: alarm and search buttons, a loading view, a
 * RecyclerView and a SwipeRefreshLayout. The three-argument inflate supplies the default binding
 * component to the deprecated four-argument form. That form inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the fragment_news layout; incSortTabs is itself a nested binding, so its views are
 * reached through that object.
 */
public abstract class NewsBinding extends ViewDataBinding {
  /**
   * The constructor receives the included layout's own binding object, so this field is a
   * ThreeItemBinding and not a View; the included views are reached through its getRoot() and its
   * fields.
   */
  public final ThreeItemBinding incSortTabs;

  public final ImageView btnAlarm;

  public final ImageView btnSearch;

  public final LinearLayout linearLayout1;

  public final LinearLayout loadingView;

  public final LinearLayout linearLayout3;

  public final RecyclerView rvNews;

  public final SwipeRefreshLayout swipeRefresh;

  protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThreeItemBinding incSortTabs, ImageView btnAlarm, ImageView btnSearch,
      LinearLayout linearLayout1, LinearLayout loadingView, LinearLayout linearLayout3,
      RecyclerView rvNews, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incSortTabs = incSortTabs;
    this.btnAlarm = btnAlarm;
    this.btnSearch = btnSearch;
    this.linearLayout1 = linearLayout1;
    this.loadingView = loadingView;
    this.linearLayout3 = linearLayout3;
    this.rvNews = rvNews;
    this.swipeRefresh = swipeRefresh;
  }

  public static NewsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // For a fragment, the usual call passes the container and false, so the returned getRoot() is
    // handed back to the fragment manager to attach.
    return (NewsBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_news, root, attachToRoot, component);
  }
}
