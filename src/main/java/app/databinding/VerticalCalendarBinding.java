/*
 * Binds a calendar screen made of an included action bar binding and a VerticalCalendar view. It
 * has three nullable variables: a ResultCallback of a string-keyed map, a ResultCallback of a Date
 * array, and a FwViewModel. It has no inflate methods, and each variable reaches the layout only
 * through its abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.VerticalCalendar;

import java.util.Date;
import java.util.Map;

public abstract class VerticalCalendarBinding extends ViewDataBinding {
  /**
   * actionbar is the binding of an included layout, not a view. Its views are reached through its
   * own fields.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final VerticalCalendar calendar;

  @Bindable
  protected ResultCallback<Map<String, Object>> mFilter;

  @Bindable
  protected ResultCallback<Date[]> mSelectedDates;

  @Bindable
  protected FwViewModel mModel;

  /**
   * ActionbarBinding and VerticalCalendar differ in type, so the two arguments cannot be swapped
   * without a compile error.
   */
  protected VerticalCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, VerticalCalendar calendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.calendar = calendar;
  }

  /**
   * All three setters accept null.
   */
  public abstract void setFilter(@Nullable ResultCallback<Map<String, Object>> filter);

  public abstract void setSelectedDates(@Nullable ResultCallback<Date[]> selectedDates);

  public abstract void setModel(@Nullable FwViewModel model);
}
