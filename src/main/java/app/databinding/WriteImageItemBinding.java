/*
 * Gives typed access to the list_item_write_image_item layout: an item ConstraintLayout, two image
 * views and a container. It is created through inflate methods that end in
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class WriteImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout container;

  /**
   * image1 and image2 share a type, so swapping them in a subclass call compiles and binds each
   * field to the other view.
   */
  protected WriteImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView image1, ImageView image2, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.container = container;
  }

  @NonNull
  public static WriteImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WriteImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the view unattached regardless of attachToRoot, since LayoutInflater
    // attaches only to a non-null parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_write_image_item, root, attachToRoot, component);
  }
}
