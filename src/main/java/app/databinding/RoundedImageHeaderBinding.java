/*
 * Holds a check ImageView, a RoundedImageView and a title TextView, and declares two
 * click-listener variables. Their setters are abstract, so the wiring is left to a concrete
 * subclass, and no inflate method is declared.
 */
package app.databinding;

import android.view.View;

public abstract class RoundedImageHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until something assigns it, as for any object field.
   */
  protected View.OnClickListener firstClickListener;

  protected View.OnClickListener secondClickListener;

  public final android.widget.ImageView check;

  public final com.makeramen.roundedimageview.RoundedImageView roundedImage;

  public final android.widget.TextView titleText;

  protected RoundedImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView check, com.makeramen.roundedimageview.RoundedImageView roundedImage,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.roundedImage = roundedImage;
    this.titleText = titleText;
  }

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
}
