/*
 * Declares the image view, action button and overlay RelativeLayout of an overlay layout as final
 * fields set once by the constructor, plus an FwViewModel slot that subclasses can bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class ButtonOverlayBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final Button actionButton;

  public final RelativeLayout overlayLayout;

  /**
   * Protected with no setter in this class, so only subclasses or code in the same package can
   * assign it; it stays null until then.
   */
  protected FwViewModel viewState;

  protected ButtonOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button actionButton, RelativeLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.overlayLayout = overlayLayout;
  }
}
