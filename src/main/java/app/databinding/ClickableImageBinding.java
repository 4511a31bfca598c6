/*
 * Declares a binding around one image view with three bindable values, a title, a subtitle and a
 * click listener, each set through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableImageBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final ImageView image;

  protected ClickableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Accepts null, as the annotation states; the value is held in the protected clickListener
   * field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
