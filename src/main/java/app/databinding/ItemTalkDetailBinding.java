/*
 * Exposes the fourteen views of the item_talk_detail layout as final fields, from the root
 * ConstraintLayout and card down to the name, time, message and count texts and a RoundedImageView
 * for the profile. This class declares no bindable variables, so callers write content into these
 * views themselves after inflating. The three-argument inflate adds the default binding component
 * and forwards to the four-argument overload, which builds the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemTalkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Comes from the makeramen roundedimageview library rather than the platform, so its rounding
   * options are configured through that library's API.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView countText;

  /**
   * Receives views already found in the inflated tree and only stores them; super keeps the root
   * and the count of observable local fields.
   */
  protected ItemTalkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, FrameLayout frameLayout, ImageView thumbnailImage,
      ImageView attachmentImage, LinearLayout leftLayout, LinearLayout centerLayout,
      LinearLayout rightLayout, LinearLayout bottomLayout, RoundedImageView profileImage,
      TextView nameText, TextView timeText, TextView messageText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.thumbnailImage = thumbnailImage;
    this.attachmentImage = attachmentImage;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
    this.countText = countText;
  }

  @NonNull
  public static ItemTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When the result is a RecyclerView item, pass attachToParent false. RecyclerView adds item
    // views itself, and a view that already has a parent cannot be added again.
    return (ItemTalkDetailBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_talk_detail, parent, attachToParent, bindingComponent);
  }
}
