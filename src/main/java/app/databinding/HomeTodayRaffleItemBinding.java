/*
 * Binds one home-screen raffle item: a container layout, a nested title binding, a RecyclerView
 * for the item's entries, and a divider. inflate builds it from the raffle item layout. The
 * three-argument form fills in the default binding component and hands off to the deprecated
 * four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class HomeTodayRaffleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout raffleLayout;

  /**
   * This is another binding, not a View, because it comes from an included layout. The title
   * layout's views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutHomeTitleBinding imageTextBinding;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final View dividerView;

  /**
   * Receives the nested binding already built, along with the plain views. super records the root
   * view and the number of observable local fields to track.
   */
  protected HomeTodayRaffleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout raffleLayout, LayoutHomeTitleBinding imageTextBinding,
      RecyclerView itemRecyclerView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.raffleLayout = raffleLayout;
    this.imageTextBinding = imageTextBinding;
    this.itemRecyclerView = itemRecyclerView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static HomeTodayRaffleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTodayRaffleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the raffle item layout. If attachToRoot is false, root only supplies layout
    // parameters and the returned root view is not yet added to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_today_raffle, root, attachToRoot, component);
  }
}
