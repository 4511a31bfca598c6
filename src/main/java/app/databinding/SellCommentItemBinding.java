package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the item_sell_comment layout; each final field is a view from that layout, held so
 * callers need no findViewById lookups.
 */
public abstract class SellCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RoundedImageView photo1;

  @NonNull
  public final RoundedImageView photo2;

  @NonNull
  public final RoundedImageView photo3;

  @NonNull
  public final RoundedImageView photo4;

  @NonNull
  public final RoundedImageView photo5;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Views arrive already resolved from the inflated layout; the constructor only stores them, so
   * the order of parameters must match the order the concrete subclass passes them in.
   */
  protected SellCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout topLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, FrameLayout imageContainer, ImageView avatarImage,
      ImageView thumbnailImage, ImageView likeIcon, ImageView replyIcon, ImageView moreIcon,
      LinearLayout likeLayout, LinearLayout replyLayout, LinearLayout imageLayout,
      LinearLayout ratingLayout, LinearLayout tagLayout, LinearLayout actionLayout,
      RoundedImageView photo1, RoundedImageView photo2, RoundedImageView photo3,
      RoundedImageView photo4, RoundedImageView photo5, RelativeLayout headerLayout,
      TextView nameText, TextView dateText, TextView contentText, TextView countText,
      TextView replyCountText, TextView likeCountText, TextView ratingText, TextView priceText,
      TextView titleText, View dividerView) {
    // The base class must be set up with the root view and the local field count before any view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.imageContainer = imageContainer;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.moreIcon = moreIcon;
    this.likeLayout = likeLayout;
    this.replyLayout = replyLayout;
    this.imageLayout = imageLayout;
    this.ratingLayout = ratingLayout;
    this.tagLayout = tagLayout;
    this.actionLayout = actionLayout;
    // The five photo views are separate fields rather than an array, so code that shows a variable
    // number of photos has to address each one by name.
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.countText = countText;
    this.replyCountText = replyCountText;
    this.likeCountText = likeCountText;
    this.ratingText = ratingText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Uses the default binding component, so any custom binding adapters registered through it apply
   * to this layout too.
   */
  @NonNull
  public static SellCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated row to root at once; list adapters usually
    // pass false and let the list attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SellCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding runtime so the returned object is the generated
    // subclass tied to R.layout.item_sell_comment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_comment, root, attachToRoot, component);
  }
}
