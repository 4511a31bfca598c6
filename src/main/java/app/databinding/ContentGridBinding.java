/*
 * Abstract binding for a scrolling grid screen. The constructor fixes an Actionbar view, four
 * included section bindings, the GridLayout and the NestedScrollView. Two bindable variables, a
 * SpinnerConfig list model and an FwViewModel view state, live in protected fields. They are set
 * through abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Grid screen. Each of the four sections is an included IncludeSellImageBinding, not a plain view.
 */
public abstract class ContentGridBinding extends ViewDataBinding {
  public final Actionbar stateView;

  public final IncludeSellImageBinding firstSection;

  public final IncludeSellImageBinding secondSection;

  public final IncludeSellImageBinding thirdSection;

  public final IncludeSellImageBinding fourthSection;

  public final GridLayout gridView;

  public final NestedScrollView scrollView;

  /**
   * Protected and assignable only by subclasses or package code; it is null until one of them
   * stores a value, for example through its setListModel implementation.
   */
  protected SpinnerConfig listModel;

  protected FwViewModel viewState;

  protected ContentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar stateView, IncludeSellImageBinding firstSection, IncludeSellImageBinding secondSection,
      IncludeSellImageBinding thirdSection, IncludeSellImageBinding fourthSection, GridLayout gridView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.gridView = gridView;
    this.scrollView = scrollView;
  }

  public abstract void setListModel(@Nullable SpinnerConfig listModel);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
