/*
 * Exposes seven views of the ui_item_image_detail layout, including a RecyclerView, through final
 * fields, and declares no bindable variables. Its inflate methods build the layout through
 * ViewDataBinding.inflateInternal, detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiItemImageDetailBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView image;

  public final LinearLayout footer;

  public final RecyclerView list;

  public final TextView title;

  public final TextView subtitle;

  public final TextView count;

  /**
   * Three TextViews end the list, so title, subtitle and count are matched by position only.
   */
  protected UiItemImageDetailBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final LinearLayout container, final ImageView image, final LinearLayout footer, final RecyclerView list,
      final TextView title, final TextView subtitle, final TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.footer = footer;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
  }

  @NonNull
  @Deprecated
  public static UiItemImageDetailBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until a caller adds it.
    return (UiItemImageDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.ui_item_image_detail, null, false, component);
  }

  @NonNull
  public static UiItemImageDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
