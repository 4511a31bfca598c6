/*
 * Holds a guide screen's complete and confirm buttons and its GuideSlider view, plus three
 * bindable variables (a view state, a loading flag and a ResultCallback<ListEvent>) that are set
 * through the abstract setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.GuideSlider;

public abstract class GuideSliderBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel viewState;

  /**
   * A primitive boolean, so it reads false until setLoading is called.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected ResultCallback<ListEvent> itemList;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final GuideSlider guideSlider;

  /**
   * Stores the three views after the base class has recorded the root and the component.
   */
  protected GuideSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completeButton, Button confirmButton, GuideSlider guideSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.confirmButton = confirmButton;
    this.guideSlider = guideSlider;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setItemList(@Nullable ResultCallback<ListEvent> itemList);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
