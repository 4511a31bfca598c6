/*
 * Declares a binding with a rounded image and a zoomable image view, plus one int variable,
 * imageUrl, set through the abstract setState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
  // variables
  protected int imageUrl;
  // views
  @NonNull
  public final RoundedImageView imageView;
  @NonNull
  public final ZoomageView zoomView;

  protected ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundedImageView roundedImage
      , ZoomageView zoomView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The roundedImage argument is stored in the field imageView.
    this.imageView = roundedImage;
    this.zoomView = zoomView;
  }
  /**
   * Sets the variable imageUrl.
   * @param imageUrl the variable value
   */
  public abstract void setState(int imageUrl);
}
