/*
 * Binds an image-picking screen (an Actionbar, a GridImage grid and an empty-state text) to four
 * bindable variables set through abstract setters. It is created through the one-argument inflate,
 * which builds ui_select_images with no parent. getItem reads back whatever SpinnerConfig the
 * protected item field currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.GridImage;

public abstract class SelectImagesBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel viewState;

  @Bindable
  protected SpinnerConfig item;

  /**
   * A primitive int, so it reads 0 until setPosition is called; no value marks an unset position.
   */
  @Bindable
  protected int position;

  @Bindable
  protected ResultCallback<ListEvent> itemList;

  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final GridImage imageGrid;

  @NonNull
  public final TextView emptyText;

  protected SelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, GridImage imageGrid, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.imageGrid = imageGrid;
    this.emptyText = emptyText;
  }

  public abstract void setItem(@Nullable SpinnerConfig item);

  public abstract void setItemList(@Nullable ResultCallback<ListEvent> itemList);

  public abstract void setPosition(int position);

  @NonNull
  public static SelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SelectImagesBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, so LayoutInflater has no parent to build
    // layout parameters from and the root element's layout_ attributes are dropped. The caller
    // supplies parameters when it adds getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_select_images, null, false, component);
  }

  public abstract void setViewState(@Nullable FwViewModel viewState);

  @Nullable
  public SpinnerConfig getItem() {
    // Returns null until a non-null item has been stored, because object fields start as null.
    return item;
  }
}
