/*
 * Wraps the single ImageView of the list_item_image_detail layout and inflates that layout under a
 * given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageDetailItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected ImageDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public static ImageDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the parent is used only to compute layout params. RecyclerView
    // adapters need that form because the list attaches rows itself.
    return (ImageDetailItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_image_detail, root, attachToRoot, component);
  }
}
