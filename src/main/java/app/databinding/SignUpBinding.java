/*
 * Exposes the image, the linear container and the RecyclerView of the sign-up layout. It inflates
 * R.layout.ui_new_sign_up with no parent and without attaching, leaving placement of the root to
 * the caller. No variables are bound and no adapter is set here, so the caller fills recyclerView
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class SignUpBinding extends ViewDataBinding {
  public final ImageView image;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * The default binding component is null unless one was registered, and the returned root has no
   * layout parameters from a container.
   */
  public static SignUpBinding inflate(LayoutInflater inflater) {
    return SignUpBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_new_sign_up, null, false, bindingComponent);
  }
}
