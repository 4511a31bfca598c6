package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.calendar2.CalendarDay;

/**
 * Base for a day cell: the concrete binding holds the day model, a selection value and
 * clickability, and maps a container and a title view.
 */
public abstract class RelativeTextBinding extends ViewDataBinding {
  // variables
  protected CalendarDay model;
  /**
   * isSelected is an int, not a boolean, so it can hold more than two states.
   */
  protected int isSelected;
  protected boolean isClickable;
  protected View.OnClickListener clickListener;
  // views
  @NonNull
  public final RelativeLayout layout;
  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is the number of observed fields the framework tracks for this binding.
   */
  protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout layout
      , TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.titleView = titleView;
  }
  /**
   * Sets the variable clickListener.
   * @param clickListener the variable value
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  /**
   * Sets the variable isSelected.
   * @param isSelected the variable value
   */
  public abstract void setIsSelected(int isSelected);
  /**
   * Sets the variable model.
   * @param model the variable value
   */
  public abstract void setModel(@Nullable CalendarDay model);
  /**
   * Sets the variable isClickable.
   * @param isClickable the variable value
   */
  public abstract void setIsClickable(boolean isClickable);
}
