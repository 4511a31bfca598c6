/*
 * Binds a ConstraintLayout item container and an ImageView from the item_plus layout, with inflate
 * overloads that default the binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlusItemBinding extends ViewDataBinding {
  /**
   * Both handles are final and set once in the constructor, so a binding stays tied to the views
   * of the inflation that created it. Reuse means reusing the binding object, not reassigning its
   * fields.
   */
  public final ConstraintLayout itemLayout;

  public final ImageView imageView;

  protected PlusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.imageView = imageView;
  }

  public static PlusItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PlusItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_plus, root, attachToRoot, component);
  }
}
