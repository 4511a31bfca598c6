/*
 * Wraps the single ImageView of the list_image_grid_item layout, so that a grid adapter can
 * inflate a cell and load an image into imageView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ListImageGridItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected ListImageGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Passing the grid as root with attachToRoot false gives the cell the grid's layout params while
   * leaving attachment to the adapter.
   */
  public static ListImageGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListImageGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListImageGridItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_image_grid_item, root, attachToRoot, component);
  }
}
