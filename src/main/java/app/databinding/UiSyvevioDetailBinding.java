/*
 * Declares the views and bound variables for an article detail screen with a comment editor,
 * comment and related lists, a WebView and a bottom bar. The constructor receives sixteen views in
 * a fixed order and stores each once. The abstract setters leave storing, dirty marking and
 * rebinding to the subclass, which decides which view each variable reaches.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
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

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.comp.ListMore;

/**
 * Holds the typed view references and bound variables for a comment page layout, including a
 * WebView and a nested scroll container.
 */
public abstract class UiSyvevioDetailBinding extends ViewDataBinding {
  /**
   * In the subclass the article variable is attached to this action bar.
   */
  public final Actionbar tabBar;

  public final ImageView brandLogo;

  /**
   * The subclass sets the comments callback on this editor as its send listener.
   */
  public final CommentEditor commentInput;

  public final ImageView detailImage;

  public final LinearLayout brandContainer;

  /**
   * The subclass puts the follow, like and location click listeners on these three image views.
   */
  public final ImageView followView;

  public final ImageView likeView;

  public final ImageView statsView;

  /**
   * The subclass binds the like callback to this list, and the article action callback to moreList
   * below.
   */
  public final ListComment commentList;

  public final ListMore moreList;

  public final RelativeLayout bottomBar;

  public final NestedScrollView scrollView;

  public final RelativeLayout emptyLayout;

  /**
   * The subclass writes the body into countText and a body-formatted string into replyCount.
   */
  public final TextView countText;

  public final TextView replyCount;

  public final WebView webView;

  /**
   * Bound variables are protected so the implementing subclass can read them while binding.
   */
  protected FwViewModel mUser;

  /**
   * The article variable is typed as TabBarConfig, not as an article model; keep that type when
   * assigning it.
   */
  protected TabBarConfig mArticle;

  /**
   * In the subclass title is shown in metaText and time in titleText, while author goes to
   * summaryText.
   */
  protected String mTitle;

  protected String mAuthor;

  /**
   * The subclass writes the date into authorText and hides it when the date is null or empty.
   */
  protected String mDate;

  protected String mTime;

  protected String mBody;

  /**
   * A null or empty reply makes the subclass hide the subtitle label and text.
   */
  protected String mReply;

  protected ResultCallback<ListEvent> mOnLikeClick;

  /**
   * Filled by setOnArticleAction, not by a setter named after this field.
   */
  protected ResultCallback<ListEvent> mOnReplyClick;

  protected ResultCallback<WriteEvent> mComments;

  protected UiSyvevioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar tabBar, ImageView brandLogo, CommentEditor commentInput, ImageView detailImage,
      LinearLayout brandContainer, ImageView followView, ImageView likeView, ImageView statsView,
      ListComment commentList, ListMore moreList, RelativeLayout bottomBar,
      NestedScrollView scrollView, RelativeLayout emptyLayout, TextView countText,
      TextView replyCount, WebView webView) {
    // The super call must come first; the view fields are final and set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBar = tabBar;
    this.brandLogo = brandLogo;
    this.commentInput = commentInput;
    this.detailImage = detailImage;
    this.brandContainer = brandContainer;
    this.followView = followView;
    this.likeView = likeView;
    this.statsView = statsView;
    this.commentList = commentList;
    this.moreList = moreList;
    this.bottomBar = bottomBar;
    this.scrollView = scrollView;
    this.emptyLayout = emptyLayout;
    this.countText = countText;
    this.replyCount = replyCount;
    this.webView = webView;
  }

  /**
   * The abstract setters are implemented by the concrete binding, which decides how each value
   * reaches the views.
   */
  public abstract void setArticle(TabBarConfig article);

  public abstract void setAuthor(String author);

  public abstract void setComments(ResultCallback<WriteEvent> comments);

  public abstract void setOnLikeClick(ResultCallback<ListEvent> onLikeClick);

  public abstract void setTitle(String title);

  public abstract void setBody(String body);

  public abstract void setReply(String reply);

  public abstract void setOnArticleAction(ResultCallback<ListEvent> onReplyClick);

  public abstract void setDate(String date);

  public abstract void setTime(String time);

  public abstract void setUser(FwViewModel user);
}
