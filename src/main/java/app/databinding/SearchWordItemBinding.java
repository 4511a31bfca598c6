/*
 * Binds one search keyword row: a root layout, an icon and a word text, plus a bindable keyword
 * string. A caller inflates the row and sets the keyword through setKeyword, instead of writing to
 * wordText by hand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchWordItemBinding
  extends ViewDataBinding {
  @Bindable
  protected String keyword;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView wordText;

  protected SearchWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.wordText = wordText;
  }

  /**
   * Accepts null, as the annotation allows.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @NonNull
  public static SearchWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_word. A non-null root with attachToRoot false gives correct layout
    // params without adding the row, as an adapter expects.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_search_word, root, attachToRoot, component);
  }
}
