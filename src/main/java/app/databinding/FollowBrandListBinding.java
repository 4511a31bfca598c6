/*
 * Declares view references for a screen that combines an action bar, a control bar, a board list
 * and a followed-brand list inside a linear layout. It also holds protected fields for a view
 * model, a header configuration, three result callbacks and a loading flag. A concrete subclass
 * receives the views through the constructor and implements the abstract setters, which are the
 * only way in for these values. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.FloatingButtonConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;
import com.fw.ssoldot.comp.ListFollowBrand;

public abstract class FollowBrandListBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final ControlBar controlBar;

  public final ListBoard listBoard;

  public final ListFollowBrand listFollowBrand;

  protected FwViewModel mViewModel;

  protected FloatingButtonConfig mConfig;

  protected ResultCallback<ListEvent> mListCallback;

  protected ResultCallback<Integer> mCountCallback;

  protected ResultCallback<ListEvent> mEventCallback;

  protected boolean mLoading;

  public final LinearLayout layout;

  protected FollowBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ControlBar controlBar, ListBoard listBoard,
      ListFollowBrand listFollowBrand, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.controlBar = controlBar;
    this.listBoard = listBoard;
    this.listFollowBrand = listFollowBrand;
    this.layout = layout;
  }

  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setHeaderConfig(FloatingButtonConfig config);

  public abstract void setBoardListener(ResultCallback<ListEvent> listCallback);

  /**
   * Takes a callback of Integer results, while the board and brand setters take callbacks of
   * ListEvent results.
   */
  public abstract void setCategoryListener(ResultCallback<Integer> countCallback);

  public abstract void setBrandListener(ResultCallback<ListEvent> eventCallback);

  public abstract void setLoading(boolean loading);
}
