/*
 * Holds typed references to a layout's views: a ControlRadiosBar, five icons, a ListNewsMain list,
 * rows, a coordinator layout, a panel, labels and line views. It also holds five bindable values.
 * Callers push a FwViewModel session, loading and refreshing flags, a ResultCallback for a tab
 * index and a ResultCallback of ListEvent through abstract setters, which a concrete subclass
 * implements. The views are reached directly through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.ControlRadiosBar;
import com.fw.ssoldot.comp.ListNewsMain;

public abstract class NewsMainBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel session;

  @Bindable
  protected boolean loading;

  /**
   * Holds a ResultCallback parameterized with Integer, not an index value; setTabIndex replaces
   * the callback object.
   */
  @Bindable
  protected ResultCallback<Integer> tabIndex;

  @Bindable
  protected boolean refreshing;

  @Bindable
  protected ResultCallback<ListEvent> items;

  @NonNull
  public final ControlRadiosBar radioBar;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ListNewsMain list;

  @NonNull
  public final LinearLayout row1;

  /**
   * divider, line1 and line2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Stores all nineteen views after ViewDataBinding's setup; with five ImageView, four
   * LinearLayout and three TextView arguments, a reordering in a subclass call compiles but wires
   * the wrong views.
   */
  protected NewsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControlRadiosBar radioBar, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, ListNewsMain list, LinearLayout row1, View divider, LinearLayout row2,
      LinearLayout row3, LinearLayout row4, CoordinatorLayout coordinator, RelativeLayout panel,
      TextView label1, TextView label2, TextView label3, View line1, View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioBar = radioBar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.list = list;
    this.row1 = row1;
    this.divider = divider;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.coordinator = coordinator;
    this.panel = panel;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.line1 = line1;
    this.line2 = line2;
  }

  public abstract void setSession(@Nullable FwViewModel session);

  public abstract void setLoading(boolean loading);

  public abstract void setTabIndex(@Nullable ResultCallback<Integer> tabIndex);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);
}
