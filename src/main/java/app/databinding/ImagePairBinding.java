/*
 * Pairs a left and a right ImageView with one bindable selected OptionGroup.Option, so the
 * selected option decides what the pair shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;

public abstract class ImagePairBinding
  extends ViewDataBinding {
  @Bindable
  protected OptionGroup.Option selectedItem;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  /**
   * Accepts null for the case where no option is selected.
   */
  public abstract void setSelectedItem(@Nullable OptionGroup.Option selectedItem);
}
