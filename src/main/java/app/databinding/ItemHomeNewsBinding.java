/*
 * Binds a home section made of a nested title binding, a RecyclerView and two divider views,
 * inflated against a parent the caller supplies. It has no bindable variables. The caller fills
 * the list by giving recyclerView a layout manager and an adapter, and sets the title through
 * imageText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class ItemHomeNewsBinding extends ViewDataBinding {
  /**
   * imageText is the binding object of an included layout, not a View. Reach its views through its
   * own fields, and its root through imageText.getRoot().
   */
  @NonNull
  public final LayoutHomeTitleBinding imageText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  protected ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeTitleBinding imageText, LinearLayout container, RecyclerView recyclerView,
      View bottomDivider, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageText = imageText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_news. If attachToRoot is false, the root is used only to resolve layout
    // params.
    return inflateInternal(inflater, R.layout.item_home_news, root, attachToRoot, component);
  }
}
