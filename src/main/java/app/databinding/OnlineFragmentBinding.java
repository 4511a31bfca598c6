/*
 * Holds a ListShop view and two bindable values, a loading flag and a ResultCallback of ListEvent,
 * for the fragment_online layout. It is created through parentless inflate methods that end in
 * ViewDataBinding.inflateInternal, and the values go in through abstract setters that a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ListShop;

public abstract class OnlineFragmentBinding extends ViewDataBinding {
  @Bindable
  protected boolean loading;

  @Bindable
  protected ResultCallback<ListEvent> items;

  @NonNull
  public final ListShop recyclerView;

  protected OnlineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListShop recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OnlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and the caller must place getRoot()
    // into its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_online, null, false, component);
  }

  public abstract void setLoading(boolean loading);

  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);
}
