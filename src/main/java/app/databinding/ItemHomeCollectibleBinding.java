/*
 * Gives typed access to the views of the item_home_collectible layout, including a nested
 * LayoutHomeTitleBinding for its included header section. Callers inflate through the
 * three-argument overload, which adds the default binding component. They then reach the list, the
 * empty-state text and the divider through the fields.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeCollectibleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a binding of its own rather than a plain view, so the header's views are reached one
   * level down, as includedHeader.<field>.
   */
  @NonNull
  public final LayoutHomeTitleBinding includedHeader;

  @NonNull
  public final RecyclerView collectibleList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  protected ItemHomeCollectibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutHomeTitleBinding includedHeader,
      RecyclerView collectibleList, TextView emptyText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includedHeader = includedHeader;
    this.collectibleList = collectibleList;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @NonNull
  public static ItemHomeCollectibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCollectibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When the result serves as a RecyclerView item, pass attachToParent false, since RecyclerView
    // attaches item views itself; parent still lends layout params to the root.
    return (ItemHomeCollectibleBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_collectible, parent, attachToParent, bindingComponent);
  }
}
