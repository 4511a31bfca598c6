/*
 * Declares the rounded image view and three variables, a selected flag, an icon drawable and a
 * click listener, which the concrete subclass stores and applies; callers only use the setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a rounded image item whose selected state, icon and click listener are set from
 * outside.
 */
public abstract class IncludeSellImageBinding extends ViewDataBinding {
  protected boolean selected;

  protected Drawable icon;

  protected View.OnClickListener clickListener;

  public final RoundedImageView roundedImage;

  /**
   * The rounded image is the only view exposed, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected IncludeSellImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
  }

  /**
   * Each setter is abstract; the generated subclass stores the value and schedules a rebind.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setIcon(Drawable icon);

  public abstract void setClickListener(android.view.View.OnClickListener clicklistener);
}
