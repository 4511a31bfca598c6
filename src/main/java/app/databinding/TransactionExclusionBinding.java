/*
 * Gives typed access to the item_transaction_completion_exclusion layout, a ConstraintLayout
 * container and a message text view, created through inflate methods that end in
 * ViewDataBinding.inflateInternal.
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

import com.fw.ssoldot.R;

public abstract class TransactionExclusionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  protected TransactionExclusionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
  }

  @NonNull
  public static TransactionExclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null until one is registered, so ordinary
    // callers never pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionExclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot decides whether the inflated view is added to root or
    // only takes layout parameters from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_transaction_completion_exclusion, root, attachToRoot, component);
  }
}
