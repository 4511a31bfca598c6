/*
 * Holds final references to the ui_image_slider layout: a ViewPager, a back ImageButton, an
 * ImageView, two LinearLayouts and a count TextView. The one-argument inflate adds the default
 * component and forwards to the two-argument form, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class UiImageSliderBinding extends ViewDataBinding {
  /**
   * Typed ImageButton, unlike the ImageView field below, so the element in this slot must be an
   * ImageButton.
   */
  public final ImageButton backButton;

  public final ImageView imageView;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout gridButton;

  public final TextView countText;

  public final ViewPager viewPager;

  /**
   * firstLinearLayout and gridButton share a type and are stored by position. Swapping them
   * compiles but crosses the two containers.
   */
  protected UiImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView imageView, LinearLayout firstLinearLayout,
      LinearLayout gridButton, TextView countText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.gridButton = gridButton;
    this.countText = countText;
    this.viewPager = viewPager;
  }

  public static UiImageSliderBinding inflate(LayoutInflater inflater) {
    // Supplies the DataBindingUtil default component, if any, and delegates to the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiImageSliderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout params. The caller must attach binding.getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_image_slider, null, false, component);
  }
}
