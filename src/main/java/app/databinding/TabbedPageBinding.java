/*
 * Abstract binding for a tabbed page with a collapsing app bar, a header, scrolling content, a tab
 * strip and a view pager. It declares six variables, each paired with an abstract setter that a
 * subclass implements. A protected constructor stores each view reference once in a public final
 * field. No inflate method or binding logic is defined here, so this type only fixes the views and
 * variables a concrete binding must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.fw_module.FwViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPageBinding extends ViewDataBinding {
  /**
   * Protected so a subclass can read the stored value when it binds.
   */
  protected FwViewModel viewModel;

  /**
   * Set through setLoading; like the other boolean variables, it is false until a setter runs.
   */
  protected boolean isLoading;

  protected boolean isRefreshing;

  /**
   * Null until setTitle is called; subtitle behaves the same way.
   */
  protected String title;

  protected String subtitle;

  protected boolean isVisible;

  /**
   * The view references that follow are all public and final, so callers reach views directly but
   * cannot replace them after construction.
   */
  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView backImage;

  public final ImageView shareImage;

  public final ImageView coverImage;

  public final ImageView logoImage;

  public final ImageView avatarImage;

  public final LinearLayout actionLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout buttonLayout;

  public final LinearLayout infoLayout;

  public final LinearLayout statsLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout optionLayout;

  public final NestedScrollView scrollView;

  public final RelativeLayout headerBar;

  public final CoordinatorLayout coordinatorLayout;

  public final TabLayout tabs;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView statusText;

  /**
   * Typed as a plain View, so only View-level properties are available on it without a cast.
   */
  public final View divider;

  public final ViewPager pager;

  /**
   * Takes the views in one fixed order and assigns each to the field of the same name. Where
   * neighbouring parameters share a type, such as the LinearLayout ones, a subclass passing them
   * out of order compiles but puts views in the wrong fields.
   */
  protected TabbedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout headerLayout, CollapsingToolbarLayout collapsingToolbar,
      ImageView backImage, ImageView shareImage, ImageView coverImage, ImageView logoImage,
      ImageView avatarImage, LinearLayout actionLayout, LinearLayout contentLayout,
      LinearLayout buttonLayout, LinearLayout infoLayout, LinearLayout statsLayout,
      LinearLayout footerLayout, LinearLayout optionLayout, NestedScrollView scrollView,
      RelativeLayout headerBar, CoordinatorLayout coordinatorLayout, TabLayout tabs,
      TextView titleText, TextView subtitleText, TextView countText, TextView dateText,
      TextView nameText, TextView descriptionText, TextView priceText, TextView statusText,
      View divider, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.footerLayout = footerLayout;
    this.optionLayout = optionLayout;
    this.scrollView = scrollView;
    this.headerBar = headerBar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.divider = divider;
    this.pager = pager;
  }

  /**
   * The setter names drop the "is" prefix of their fields: setLoading sets isLoading,
   * setRefreshing sets isRefreshing and setVisible sets isVisible.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setVisible(boolean visible);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setViewModel(FwViewModel viewModel);
}
