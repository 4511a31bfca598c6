/*
 * Holds final references to the two views of the list_item_write_image_plus layout: a
 * ConstraintLayout container and an ImageView. The three-argument inflate adds the default
 * component and forwards to the four-argument form. That form has the data-binding library inflate
 * the layout and build the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemWriteImagePlusBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView plusButton;

  /**
   * Each argument has a different type, so passing them out of order fails to compile.
   */
  protected ListItemWriteImagePlusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView plusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.plusButton = plusButton;
  }

  public static ListItemWriteImagePlusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWriteImagePlusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the view is returned unattached and root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_write_image_plus, root, attachToRoot, component);
  }
}
