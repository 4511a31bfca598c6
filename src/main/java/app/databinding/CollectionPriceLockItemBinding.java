/*
 * Holds the views of one price-lock list row (a check box, the lock area, the price text and a
 * divider) and builds instances by inflating that row's layout. Callers normally use the
 * three-argument inflate. It fills in the default binding component and hands off to the
 * four-argument form, which does the actual inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class CollectionPriceLockItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout lockArea;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View dividerView;

  /**
   * Called only by a subclass, which passes the views found in the inflated row. super registers
   * the root view and the number of observable local fields the binding tracks.
   */
  protected CollectionPriceLockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout lockArea, TextView priceView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.lockArea = lockArea;
    this.priceView = priceView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static CollectionPriceLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionPriceLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When it is false, root only supplies
    // layout parameters, which suits rows that a list attaches on its own.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_collection_price_lock, root, attachToRoot, component);
  }
}
