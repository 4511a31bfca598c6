/*
 * Binding with no view fields that holds only a session value for subclasses; no setter is
 * declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class UserBinding extends ViewDataBinding {
  protected FwViewModel session;

  protected UserBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
