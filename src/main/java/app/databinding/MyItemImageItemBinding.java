/*
 * Binds one image entry in a list of the user's items. It exposes three layered ConstraintLayouts,
 * four ImageViews, and count, title and date texts, plus a bindable image URL. inflate creates the
 * entry from its list layout. The three-argument inflate supplies the default binding component
 * and hands off to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class MyItemImageItemBinding extends ViewDataBinding {
  /**
   * selectedImage, placeholderImage and overlayLayout are all ConstraintLayouts. They are told
   * apart only by their position in the constructor.
   */
  @NonNull
  public final ConstraintLayout selectedImage;

  @NonNull
  public final ConstraintLayout placeholderImage;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * imageView, moreImageBadge, deleteView and itemImage share the ImageView type. Two of them
   * swapped in the constructor call would still compile, so the argument order must match the
   * field order exactly.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView moreImageBadge;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @Bindable
  protected String imageUrl;

  protected MyItemImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout selectedImage, ConstraintLayout placeholderImage, ConstraintLayout overlayLayout,
      ImageView imageView, ImageView moreImageBadge, ImageView deleteView, ImageView itemImage,
      TextView countView, TextView titleView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedImage = selectedImage;
    this.placeholderImage = placeholderImage;
    this.overlayLayout = overlayLayout;
    this.imageView = imageView;
    this.moreImageBadge = moreImageBadge;
    this.deleteView = deleteView;
    this.itemImage = itemImage;
    this.countView = countView;
    this.titleView = titleView;
    this.dateView = dateView;
  }

  /**
   * Declared to take a nullable String. The subclass implementation decides how a null URL is
   * shown.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @NonNull
  public static MyItemImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyItemImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item image layout. When attachToRoot is false, root only supplies layout
    // parameters, and the caller or the list adds the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_my_item_image, root, attachToRoot, component);
  }
}
