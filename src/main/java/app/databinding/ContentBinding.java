/*
 * Gathers the views of a large content screen: an app bar with toolbar, tabs and title texts;
 * header and footer areas; five section layouts; two lists inside a swipe-refresh wrapper; and
 * twenty-nine numbered dividers. It also declares three bindable strings, of which only the title
 * has an abstract setter here. All views arrive through one long positional constructor, which
 * stores each view in a final field, so the binding never swaps a view after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.utils.OrientationAwareRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Has no static inflate factory, so callers obtain an instance only through a concrete subclass
 * constructor. Every view field is final and set exactly once.
 */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final LinearLayout sectionLayoutA;

  @NonNull
  public final LinearLayout sectionLayoutB;

  @NonNull
  public final LinearLayout sectionLayoutC;

  @NonNull
  public final LinearLayout sectionLayoutD;

  @NonNull
  public final LinearLayout sectionLayoutE;

  /**
   * Plain RecyclerView, kept apart from orientationRecyclerView. Both are exposed, so callers
   * choose which list to fill.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared with the app's own OrientationAwareRecyclerView type rather than the plain
   * RecyclerView. Code that needs its extra behaviour must use this field, not recyclerView.
   */
  @NonNull
  public final OrientationAwareRecyclerView orientationRecyclerView;

  /**
   * Refresh wrapper for the content. No bindable refresh flag is declared in this class, so
   * callers drive its spinner directly through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  /**
   * dividerView01 through dividerView29 are plain Views whose number only gives their place in the
   * constructor. Adding or removing one means changing the constructor signature and every
   * subclass call at the same time.
   */
  @NonNull
  public final View dividerView01;

  @NonNull
  public final View dividerView02;

  @NonNull
  public final View dividerView03;

  @NonNull
  public final View dividerView04;

  @NonNull
  public final View dividerView05;

  @NonNull
  public final View dividerView06;

  @NonNull
  public final View dividerView07;

  @NonNull
  public final View dividerView08;

  @NonNull
  public final View dividerView09;

  @NonNull
  public final View dividerView10;

  @NonNull
  public final View dividerView11;

  @NonNull
  public final View dividerView12;

  @NonNull
  public final View dividerView13;

  @NonNull
  public final View dividerView14;

  @NonNull
  public final View dividerView15;

  @NonNull
  public final View dividerView16;

  @NonNull
  public final View dividerView17;

  @NonNull
  public final View dividerView18;

  @NonNull
  public final View dividerView19;

  @NonNull
  public final View dividerView20;

  @NonNull
  public final View dividerView21;

  @NonNull
  public final View dividerView22;

  @NonNull
  public final View dividerView23;

  @NonNull
  public final View dividerView24;

  @NonNull
  public final View dividerView25;

  @NonNull
  public final View dividerView26;

  @NonNull
  public final View dividerView27;

  @NonNull
  public final View dividerView28;

  @NonNull
  public final View dividerView29;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitleText;

  @Bindable
  protected String descriptionText;

  /**
   * Arguments are matched purely by position: first the 18 named views, then the 29 dividers in
   * ascending order. Many of them share a type (View, LinearLayout, TextView, ImageView), so two
   * swapped arguments still compile, and the order has to be checked by hand against the field
   * list.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout footerLayout, ConstraintLayout headerLayout,
      ImageView leftImageView, ImageView rightImageView, LinearLayout sectionLayoutA,
      LinearLayout sectionLayoutB, LinearLayout sectionLayoutC, LinearLayout sectionLayoutD,
      LinearLayout sectionLayoutE, RecyclerView recyclerView,
      OrientationAwareRecyclerView orientationRecyclerView,
      SwipeRefreshLayout swipeRefreshView, TabLayout tabLayout, Toolbar toolbarView,
      TextView titleView, TextView subtitleView, TextView countView,
      View dividerView01, View dividerView02, View dividerView03, View dividerView04,
      View dividerView05, View dividerView06, View dividerView07, View dividerView08,
      View dividerView09, View dividerView10, View dividerView11, View dividerView12,
      View dividerView13, View dividerView14, View dividerView15, View dividerView16,
      View dividerView17, View dividerView18, View dividerView19, View dividerView20,
      View dividerView21, View dividerView22, View dividerView23, View dividerView24,
      View dividerView25, View dividerView26, View dividerView27, View dividerView28,
      View dividerView29) {
    // super stores the root view and the count of observable local fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.sectionLayoutA = sectionLayoutA;
    this.sectionLayoutB = sectionLayoutB;
    this.sectionLayoutC = sectionLayoutC;
    this.sectionLayoutD = sectionLayoutD;
    this.sectionLayoutE = sectionLayoutE;
    this.recyclerView = recyclerView;
    this.orientationRecyclerView = orientationRecyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.tabLayout = tabLayout;
    this.toolbarView = toolbarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.dividerView01 = dividerView01;
    this.dividerView02 = dividerView02;
    this.dividerView03 = dividerView03;
    this.dividerView04 = dividerView04;
    this.dividerView05 = dividerView05;
    this.dividerView06 = dividerView06;
    this.dividerView07 = dividerView07;
    this.dividerView08 = dividerView08;
    this.dividerView09 = dividerView09;
    this.dividerView10 = dividerView10;
    this.dividerView11 = dividerView11;
    this.dividerView12 = dividerView12;
    this.dividerView13 = dividerView13;
    this.dividerView14 = dividerView14;
    this.dividerView15 = dividerView15;
    this.dividerView16 = dividerView16;
    this.dividerView17 = dividerView17;
    this.dividerView18 = dividerView18;
    this.dividerView19 = dividerView19;
    this.dividerView20 = dividerView20;
    this.dividerView21 = dividerView21;
    this.dividerView22 = dividerView22;
    this.dividerView23 = dividerView23;
    this.dividerView24 = dividerView24;
    this.dividerView25 = dividerView25;
    this.dividerView26 = dividerView26;
    this.dividerView27 = dividerView27;
    this.dividerView28 = dividerView28;
    this.dividerView29 = dividerView29;
  }

  /**
   * Accepts null. What the screen shows for a null title is up to the subclass that implements
   * this setter.
   */
  public abstract void setTitle(@Nullable String title);
}
