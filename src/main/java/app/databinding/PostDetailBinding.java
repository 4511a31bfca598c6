/*
 * Binds the post detail screen. It exposes the action bar, a nested header binding, the comment
 * editor and comment list, the image slider and image list, the scroll view and several text
 * views. It also holds the models, flags, strings, click listener and callbacks that its abstract
 * setters receive. Every view reference is final and set in the constructor, while the bound
 * values change only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.TabBarConfig;
import app.model2.BoardItem;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ImageSlider;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.comp.ListImage;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PostDetailBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  /**
   * Holds an ActionbarBinding object rather than a plain view, so the header's own views are
   * reached through it.
   */
  public final ActionbarBinding header;

  public final LinearLayout infoLayout;

  public final LinearLayout footerLayout;

  public final CommentEditor commentEditor;

  public final ImageSlider imageSlider;

  public final ImageView avatar;

  /**
   * RoundedImageView comes from the roundedimageview library and draws its image with rounded
   * corners.
   */
  public final RoundedImageView profileImage;

  public final ListComment commentList;

  public final ListImage imageList;

  public final LinearLayout actionLayout;

  public final RelativeLayout likeLayout;

  public final RelativeLayout shareLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView dateView;

  public final TextView likeCountText;

  public final TextView commentCountText;

  public final TextView viewCountText;

  public final TextView authorText;

  public final TextView bodyView;

  protected FwViewModel userModel;

  protected TabBarConfig postModel;

  protected BoardItem tagModel;

  /**
   * Booleans here are false, and the string, model, listener and callback fields are null, by Java
   * default until a setter assigns them.
   */
  protected boolean isLoading;

  /**
   * Only isExpanded has a getter; it returns the last value passed to setLimited, false before
   * any call.
   */
  protected boolean isExpanded;

  protected String subtitle;

  protected String authorName;

  protected String bodyText;

  protected ResultCallback<ListEvent> commentsItems;

  protected View.OnClickListener clickListener;

  protected String dateText;

  protected ResultCallback<ListEvent> headerItems;

  protected ResultCallback<WriteEvent> commentItems;

  /**
   * Stores twenty-one references, twenty views plus the header binding, into final fields exactly
   * once. The bound values are not touched here and keep their defaults.
   */
  protected PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ActionbarBinding header, LinearLayout infoLayout,
      LinearLayout footerLayout, CommentEditor commentEditor, ImageSlider imageSlider,
      ImageView avatar, RoundedImageView profileImage, ListComment commentList,
      ListImage imageList, LinearLayout actionLayout, RelativeLayout likeLayout,
      RelativeLayout shareLayout, NestedScrollView scrollView, TextView titleText,
      TextView dateView, TextView likeCountText, TextView commentCountText, TextView viewCountText,
      TextView authorText, TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.header = header;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.commentEditor = commentEditor;
    this.imageSlider = imageSlider;
    this.avatar = avatar;
    this.profileImage = profileImage;
    this.commentList = commentList;
    this.imageList = imageList;
    this.actionLayout = actionLayout;
    this.likeLayout = likeLayout;
    this.shareLayout = shareLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.dateView = dateView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.viewCountText = viewCountText;
    this.authorText = authorText;
    this.bodyView = bodyView;
  }

  public abstract void setUserModel(FwViewModel userModel);

  public abstract void setTagModel(BoardItem tagModel);

  public abstract void setLoading(boolean isLoading);

  public abstract void setLimited(boolean isExpanded);

  public boolean isExpanded() {
    return isExpanded;
  }

  public abstract void setLikeCount(String subtitle);

  public abstract void setCommentCount(String authorName);

  public abstract void setTitle(String bodyText);

  /**
   * setImages and setHeader both take a ResultCallback of ListEvent, so one such callback object
   * fits either.
   */
  public abstract void setImages(ResultCallback<ListEvent> commentsItems);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setDate(String dateText);

  public abstract void setHeader(ResultCallback<ListEvent> headerItems);

  /**
   * This setter takes a ResultCallback of WriteEvent, so a ListEvent callback passed to setImages
   * or setHeader does not match its signature.
   */
  public abstract void setComments(ResultCallback<WriteEvent> commentItems);
}
