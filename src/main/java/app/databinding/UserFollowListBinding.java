/*
 * Holds an included actionbar binding, a TabLayout and a ViewPager from ui_user_follow_list. Tabs
 * and pages are not linked here, so the caller connects them, for example with
 * tabLayout.setupWithViewPager(viewPager). Both inflate forms use a null parent with attachToRoot
 * false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

public abstract class UserFollowListBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included action bar, so its views are reached through its own
   * fields rather than as a View.
   */
  public final ActionbarBinding actionbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected UserFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static UserFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserFollowListBinding>inflateInternal(inflater, R.layout.ui_user_follow_list, null, false, bindingComponent);
  }
}
