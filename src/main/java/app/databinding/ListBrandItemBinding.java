/*
 * Holds final references to the list_brand_item layout: an ImageButton, an ImageView, two
 * LinearLayout containers, a RoundedImageView and a TextView. The three-argument inflate adds the
 * default component and forwards to the four-argument form. That form has the data-binding library
 * inflate the layout and create the concrete binding, which passes these views to the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListBrandItemBinding extends ViewDataBinding {
  /**
   * Typed ImageButton rather than ImageView, so the element in this slot must be an ImageButton.
   */
  public final ImageButton favoriteIcon;

  public final ImageView imageView;

  public final LinearLayout brandLayout;

  public final LinearLayout favoriteLayout;

  public final RoundedImageView logoImage;

  public final TextView nameText;

  /**
   * brandLayout and favoriteLayout share a type and are stored by position. Swapping them compiles
   * but ties each field to the other container.
   */
  protected ListBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteIcon, ImageView imageView, LinearLayout brandLayout,
      LinearLayout favoriteLayout, RoundedImageView logoImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
    this.imageView = imageView;
    this.brandLayout = brandLayout;
    this.favoriteLayout = favoriteLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  public static ListBrandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBrandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the row is returned unattached and root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_brand_item, root, attachToRoot, component);
  }
}
