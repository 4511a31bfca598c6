/*
 * Declares the binding base for a layout with an Actionbar and a ListNews view and three bindable
 * variables. The concrete subclass implements the setters, stores values into the protected fields
 * and refreshes the views from them. The two view fields are final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListNews;

/**
 * Binding for a news list screen; session, article and items are layout variables that reach the
 * Actionbar and ListNews views through expressions.
 */
public abstract class UiCalendarDetailBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel session;

  @Bindable
  protected TabBarConfig article;

  @Bindable
  protected ResultCallback<ListEvent> items;

  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final ListNews newsList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the two
   * views arrive already cast by the subclass.
   */
  protected UiCalendarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ListNews newsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.newsList = newsList;
  }

  /**
   * Null is accepted; the layout then evaluates expressions that use session with a null value.
   */
  public abstract void setSession(@Nullable FwViewModel session);

  /**
   * Null is accepted here as well.
   */
  public abstract void setArticle(@Nullable TabBarConfig article);

  /**
   * The items callback carries ListEvent values for ListNews.
   */
  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);
}
