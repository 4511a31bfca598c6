/*
 * Base binding for a shop list row. It holds three views passed once by the subclass constructor
 * (a rounded image, a RelativeLayout and a title TextView) and three nullable variables, a click
 * listener and two strings, which subclasses store and apply through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for a layout with an image, a title and two text variables plus a click listener.
 */
public abstract class CompListShopBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RoundedImageView logo;
  @NonNull
  public final RelativeLayout layout;
  @NonNull
  public final TextView titleView;
  // variables
  @Nullable
  protected View.OnClickListener clickListener;
  /**
   * Both texts are nullable, so subclass setters must accept null for either one.
   */
  @Nullable
  protected java.lang.String text1;
  @Nullable
  protected java.lang.String text2;

  /**
   * The concrete binding passes the mapped views in the order image, layout, titleView.
   */
  protected CompListShopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundedImageView logo
      , RelativeLayout layout
      , TextView titleView
      ) {
    // Only stores the views; no variable is applied until a subclass setter runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.layout = layout;
    this.titleView = titleView;
  }
  public abstract void setText1(@Nullable java.lang.String text1);
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  /**
   * Sets the variable text2.
   * @param text2 the variable value
   */
  public abstract void setText2(@Nullable java.lang.String text2);
}
