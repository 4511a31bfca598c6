/*
 * Exposes the views of a text-input layout (an input field, a clear icon and their container)
 * together with a bindable back-press flag. A concrete subclass implements setBackPressEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.view.common.BackPressEditText;

public abstract class BackPressInputBinding extends ViewDataBinding {
  @NonNull
  public final BackPressEditText inputText;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  protected boolean backPressEnabled;

  protected BackPressInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackPressEditText inputText, ImageView clearView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.clearView = clearView;
    this.containerLayout = containerLayout;
  }

  public abstract void setBackPressEnabled(boolean backPressEnabled);
}
