/*
 * Gives typed access to the ui_image_grid layout: a back button, a container, a RecyclerView grid
 * and an empty-text view. It is created through inflate methods that take no parent. Both
 * overloads end in ViewDataBinding.inflateInternal with a null parent and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView emptyText;

  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout container, RecyclerView grid, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.grid = grid;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view comes back detached, so the caller must place getRoot() into
    // its own view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_image_grid, null, false, component);
  }
}
