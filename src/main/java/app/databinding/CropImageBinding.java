/*
 * Holds the action bar and crop view of a cropping screen together with two bindable variables, a
 * SpinnerConfig and an FwViewModel, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.dependency.cropImage.CropView;

public abstract class CropImageBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final CropView cropView;

  /**
   * Protected so the implementing subclass can store the value passed to setCropSetting; null is
   * allowed.
   */
  @Bindable
  protected SpinnerConfig cropSetting;

  @Bindable
  protected FwViewModel cropOption;

  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, CropView cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.cropView = cropView;
  }

  public abstract void setCropSetting(@Nullable SpinnerConfig cropSetting);

  public abstract void setCropOption(@Nullable FwViewModel cropOption);
}
