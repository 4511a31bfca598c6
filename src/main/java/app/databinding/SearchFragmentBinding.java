/*
 * Binds a search screen made of a content layout, a RecyclerView inside a SwipeRefreshLayout, and
 * two bindable flags for refreshing and loading. The abstract setters update those flags. inflate
 * builds the screen from its fragment layout, with the three-argument form supplying the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * isRefreshing and isLoading start as false, the Java default for boolean fields, until their
   * setters are called. They are separate, so both can be true at once.
   */
  @Bindable
  protected boolean isRefreshing;

  @Bindable
  protected boolean isLoading;

  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * setRefreshing writes isRefreshing and setLoading writes isLoading. Each setter name drops the
   * is prefix that its field carries.
   */
  public abstract void setRefreshing(boolean isRefreshing);

  public abstract void setLoading(boolean isLoading);

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. This suits a fragment,
    // whose container adds the returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_syvevio, root, attachToRoot, component);
  }
}
