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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.item_comment_detail; each final field holds one view from that layout and
 * is never reassigned after construction.
 */
public abstract class ItemCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView photo1;

  @NonNull
  public final RoundedImageView photo2;

  @NonNull
  public final RoundedImageView photo3;

  @NonNull
  public final RoundedImageView photo4;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Parameters come grouped by view type, not in field order, so a call that passes them by
   * position must follow this list rather than the field list below.
   */
  protected ItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, FrameLayout frame, ImageView likeIcon, ImageView badgeIcon,
      ImageView shareIcon, ImageView replyIcon, ImageView moreIcon, LinearLayout actionLayout,
      LinearLayout commentLayout, LinearLayout likeLayout, LinearLayout shareLayout,
      LinearLayout replyLayout, LinearLayout reportLayout, RoundedImageView avatar,
      RoundedImageView photo1, RoundedImageView photo2, RoundedImageView photo3,
      RoundedImageView photo4, RelativeLayout contentLayout, TextView author, TextView content,
      TextView date, TextView likeCount, TextView shareCount, TextView replyCount, TextView title,
      View divider) {
    // The superclass gets the root view and local field count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.actionLayout = actionLayout;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.author = author;
    this.checkBox = checkBox;
    this.content = content;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.date = date;
    this.frame = frame;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeCount = likeCount;
    this.divider = divider;
    this.badgeIcon = badgeIcon;
    this.shareLayout = shareLayout;
    this.shareIcon = shareIcon;
    this.replyLayout = replyLayout;
    this.replyIcon = replyIcon;
    this.shareCount = shareCount;
    this.reportLayout = reportLayout;
    this.replyCount = replyCount;
    this.title = title;
    this.moreIcon = moreIcon;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
   * inflated layout is added to root.
   */
  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; root may be null, in which case nothing
   * is attached.
   */
  @NonNull
  @Deprecated
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding maps; changing it without matching view ids
    // breaks the binding.
    return inflateInternal(inflater, R.layout.item_comment_detail, root, attachToRoot, component);
  }
}
