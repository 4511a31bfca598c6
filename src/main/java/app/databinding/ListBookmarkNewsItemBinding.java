/*
 * Exposes the twelve views of the list_bookmark_news_item layout, covering a thumbnail and
 * bookmark image, tag, date and action rows, and title, source, date and count texts. No bindable
 * variables are declared, so code that inflates it writes text and images into these fields
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListBookmarkNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout thumbnailLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  /**
   * Each argument is a view already located in the inflated tree. The constructor assigns them one
   * to one to the final fields, so the view each field refers to stays fixed for the binding's
   * life.
   */
  protected ListBookmarkNewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout thumbnailLayout,
      ImageView thumbnailImage, ImageView bookmarkImage, ConstraintLayout infoLayout,
      LinearLayout tagLayout, LinearLayout dateLayout, LinearLayout actionLayout,
      TextView titleText, TextView sourceText, TextView dateText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnailLayout = thumbnailLayout;
    this.thumbnailImage = thumbnailImage;
    this.bookmarkImage = bookmarkImage;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.dateLayout = dateLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.dateText = dateText;
    this.countText = countText;
  }

  @NonNull
  public static ListBookmarkNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, which stays null unless the app registered one, and
    // forwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBookmarkNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Pass false for attachToParent when a RecyclerView will add the item itself.
    return (ListBookmarkNewsItemBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.list_bookmark_news_item, parent, attachToParent, bindingComponent);
  }
}
