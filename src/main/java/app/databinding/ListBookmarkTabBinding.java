/*
 * Exposes four tab TextViews inside a LinearLayout under a ConstraintLayout root, inflated against
 * a caller-supplied parent. It has no bindable variables. The caller sets text, state and click
 * listeners on the tabs directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ListBookmarkTabBinding extends ViewDataBinding {
  /**
   * The four tabs are separate fields with no array or list, so code that handles them by index
   * has to build that mapping itself.
   */
  @NonNull
  public final TextView firstTab;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final TextView fourthTab;

  @NonNull
  public final ConstraintLayout container;

  /**
   * container and tabLayout come first here, although the fields declare firstTab first. The four
   * TextView parameters share a type, so passing them out of order compiles.
   */
  protected ListBookmarkTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout tabLayout, TextView firstTab, TextView secondTab,
      TextView thirdTab, TextView fourthTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.tabLayout = tabLayout;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.container = container;
  }

  @NonNull
  public static ListBookmarkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBookmarkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_bookmark_tab. The root matters only for layout params unless attachToRoot is
    // true.
    return inflateInternal(inflater, R.layout.list_bookmark_tab, root, attachToRoot, component);
  }
}
