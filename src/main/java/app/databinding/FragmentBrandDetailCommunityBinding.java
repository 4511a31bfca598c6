/*
 * Holds three view references, a control bar, a container and a list board, plus two callback
 * variables, page and items. Values reach the layout only through the abstract setters, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;

/**
 * No inflate helpers are declared here, so instances come only from DataBindingUtil or a concrete
 * subclass.
 */
public abstract class FragmentBrandDetailCommunityBinding extends ViewDataBinding {
  public final ControlBar controlBar;

  public final LinearLayout container;

  public final ListBoard board;

  /**
   * Page and items are separate variables; setting one does not touch the other.
   */
  protected ResultCallback<Integer> page;

  protected ResultCallback<ListEvent> items;

  /**
   * The three views are assigned once after the base constructor and stay final; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentBrandDetailCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControlBar controlBar, LinearLayout container, ListBoard board) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlBar = controlBar;
    this.container = container;
    this.board = board;
  }

  public abstract void setPage(ResultCallback<Integer> page);

  public abstract void setItems(ResultCallback<ListEvent> items);
}
