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
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for one comment row in list_item_comment_detail, with up to five images and five rounded
 * avatars.
 */
public abstract class ListItemCommentDetailBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final FrameLayout frame;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final LinearLayout likeLayout;

  public final LinearLayout replyLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final RoundedImageView avatar1;

  public final RoundedImageView avatar2;

  public final RoundedImageView avatar3;

  public final RoundedImageView avatar4;

  public final RoundedImageView avatar5;

  public final RelativeLayout rootLayout;

  public final TextView name;

  public final TextView time;

  public final TextView content;

  public final TextView likeCount;

  public final TextView replyCount;

  public final TextView reportText;

  public final TextView moreText;

  /**
   * Views come from the subclass in parameter order; the numbered images and avatars are distinct
   * views, so swapping arguments silently binds the wrong slot.
   */
  protected ListItemCommentDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CheckBox checkBox, final FrameLayout frame, final ImageView image1,
      final ImageView image2, final ImageView image3, final ImageView image4, final ImageView image5,
      final LinearLayout likeLayout, final LinearLayout replyLayout, final LinearLayout actionLayout,
      final LinearLayout bodyLayout, final LinearLayout footerLayout, final LinearLayout headerLayout,
      final RoundedImageView avatar1, final RoundedImageView avatar2, final RoundedImageView avatar3,
      final RoundedImageView avatar4, final RoundedImageView avatar5, final RelativeLayout rootLayout,
      final TextView name, final TextView time, final TextView content, final TextView likeCount,
      final TextView replyCount, final TextView reportText, final TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.frame = frame;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.likeLayout = likeLayout;
    this.replyLayout = replyLayout;
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.rootLayout = rootLayout;
    this.name = name;
    this.time = time;
    this.content = content;
    this.likeCount = likeCount;
    this.replyCount = replyCount;
    this.reportText = reportText;
    this.moreText = moreText;
  }

  /**
   * With attachToParent false and a RecyclerView as parent, the row gets the parent's layout
   * params without being added, which is what an adapter needs.
   */
  @NonNull
  @Deprecated
  public static ListItemCommentDetailBinding inflateWith(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    return (ListItemCommentDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_item_comment_detail, parent, attachToParent, component);
  }

  /**
   * Default-component variant used by adapters when creating view holders.
   */
  @NonNull
  public static ListItemCommentDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
