/*
 * Wraps the single ConstraintLayout of a follow-brand search row, with inflate helpers that build
 * the row and return this binding.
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

public abstract class FollowBrandSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchLayout;

  protected FollowBrandSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static FollowBrandSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowBrandSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_follow_brand_search. Passing attachToRoot as false with a non-null root keeps
    // the parent's layout params without adding the view, as a RecyclerView adapter requires.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_follow_brand_search, root, attachToRoot, component);
  }
}
