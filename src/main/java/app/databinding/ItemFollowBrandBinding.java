/*
 * Exposes the four views of the item_follow_brand layout through final fields. It inflates that
 * layout through ViewDataBinding.inflateInternal, optionally attaching it to a parent. The title
 * string is kept for subclasses, which are the only code that can write it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFollowBrandBinding extends ViewDataBinding {
  public final ConstraintLayout brandLayout;

  public final CardView card;

  public final ImageView image;

  public final TextView label;

  /**
   * No setter is declared here, so reading and writing title is left to subclasses.
   */
  protected String title;

  protected ItemFollowBrandBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout brandLayout, final CardView card, final ImageView image, final TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLayout = brandLayout;
    this.card = card;
    this.image = image;
    this.label = label;
  }

  @NonNull
  @Deprecated
  public static ItemFollowBrandBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // When parent is non-null it supplies layout params for the root, even if attachToParent is
    // false. The cast assumes the layout's binding extends this type.
    return (ItemFollowBrandBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_follow_brand, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFollowBrandBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so callers pass only inflater, parent and the
    // attach flag.
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
