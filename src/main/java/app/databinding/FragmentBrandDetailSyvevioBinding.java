/*
 * Keeps the views of fragment_brand_detail_syvevio, a linear layout, a relative layout, a recycler
 * view and a swipe refresh layout, along with four variables: a title and three flags. Callers
 * create it through one of the static inflate methods, which go through
 * ViewDataBinding.inflateInternal, and then push values through the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the fragment_brand_detail_syvevio layout, holding its views plus title and
 * loading, empty and error state.
 */
public abstract class FragmentBrandDetailSyvevioBinding extends ViewDataBinding {
  /**
   * This field named root is the LinearLayout from the layout. It is separate from the root
   * ViewGroup parameter of inflate, which is the parent.
   */
  public final LinearLayout root;

  public final RelativeLayout relativeLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * These protected fields change only through the abstract setters, which the concrete subclass
   * implements.
   */
  protected String title;

  /**
   * Loading, empty and error are independent booleans that default to false, and nothing in this
   * class stops more than one of them being true at once.
   */
  protected boolean loading;

  protected boolean empty;

  protected boolean error;

  protected FragmentBrandDetailSyvevioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RelativeLayout relativeLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setTitle(String title);

  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  public abstract void setError(boolean error);

  /**
   * Inflates with the default binding component from DataBindingUtil and, when attachToRoot is
   * true, adds the view to root.
   */
  public static FragmentBrandDetailSyvevioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout parameters while the inflated
    // view stays detached, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the cast holds only while the layout
   * resource produces this binding type.
   */
  @Deprecated
  public static FragmentBrandDetailSyvevioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentBrandDetailSyvevioBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_brand_detail_syvevio, root, attachToRoot, component);
  }
}
