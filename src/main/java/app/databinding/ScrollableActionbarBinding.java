/*
 * Declares an action bar view and a nested scroll view, plus protected fields for a view model, a
 * spinner configuration and a title. Concrete subclasses fill those fields through the three
 * abstract setters, and no binding logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

public abstract class ScrollableActionbarBinding extends ViewDataBinding {
  public final Actionbar stateView;

  public final NestedScrollView scrollView;

  protected FwViewModel mViewModel;

  protected SpinnerConfig mConfig;

  protected String mTitle;

  protected ScrollableActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar stateView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.scrollView = scrollView;
  }

  public abstract void setViewState(FwViewModel viewModel);

  public abstract void setItem(SpinnerConfig config);

  public abstract void setTitle(String title);
}
