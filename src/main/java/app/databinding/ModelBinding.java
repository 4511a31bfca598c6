/*
 * Holds no view fields, only a nullable FwViewModel variable that the layout reads and that
 * setModel, implemented by a concrete subclass, supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class ModelBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel mModel;

  protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable FwViewModel model);
}
