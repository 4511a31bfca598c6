/*
 * Declares the view references for a bar with a back button, a close button and a title label,
 * assigned once through a subclass's constructor, plus a view model field left for subclasses; it
 * binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final Button backButton;

  public final ImageButton closeButton;

  public final TextView titleText;

  protected FwViewModel mViewModel;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ImageButton closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }
}
