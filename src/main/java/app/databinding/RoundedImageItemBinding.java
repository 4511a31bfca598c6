/*
 * Holds a RoundedImageView and a title TextView and declares one click-listener variable; its
 * setter is abstract, so which view receives the listener is decided by the concrete subclass.
 */
package app.databinding;

import android.view.View;

public abstract class RoundedImageItemBinding extends androidx.databinding.ViewDataBinding {
  protected View.OnClickListener clickListener;

  public final com.makeramen.roundedimageview.RoundedImageView roundedImage;

  public final android.widget.TextView title;

  protected RoundedImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView roundedImage, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
    this.title = title;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
