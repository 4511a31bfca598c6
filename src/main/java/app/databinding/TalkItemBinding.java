/*
 * Binds one talk item row. It exposes a content layout, a card, an avatar, five numbered image
 * views, eight linear layouts, ten text views and four dividers, and declares six strings and two
 * flags (mine, highlighted), each with its own abstract setter. inflate adds the default binding
 * component and forwards to inflateWithComponent, which inflates R.layout.item_talk and returns a
 * new binding for the new root. The setters only declare inputs; how mine or highlighted change
 * the row is up to their implementations.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class TalkItemBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final CardView card;

  public final ImageView avatar;

  /**
   * The images are held as five separate fields, not an array, so addressing them by position
   * needs a caller-side mapping, for example position 2 to image3.
   */
  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final ImageView image5;

  public final LinearLayout bubbleLayout;

  public final LinearLayout metaLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout replyLayout;

  public final LinearLayout reactionLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout statusLayout;

  public final LinearLayout attachLayout;

  public final TextView timeText;

  public final TextView nameText;

  public final TextView messageText;

  public final TextView countText;

  public final TextView likeText;

  public final TextView replyText;

  public final TextView shareText;

  public final TextView reportText;

  public final TextView dateText;

  public final TextView badgeText;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  /**
   * The six strings start as null and the two booleans as false until their setters run.
   */
  protected String message;

  protected String time;

  protected String userName;

  protected String profileUrl;

  protected String imageUrl;

  protected String status;

  protected boolean mine;

  protected boolean highlighted;

  /**
   * Stores thirty view references, one per parameter, into final fields exactly once. The bound
   * values are left at their defaults.
   */
  protected TalkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, CardView card, ImageView avatar, ImageView image1, ImageView image2,
      ImageView image3, ImageView image4, ImageView image5, LinearLayout bubbleLayout,
      LinearLayout metaLayout, LinearLayout footerLayout, LinearLayout replyLayout,
      LinearLayout reactionLayout, LinearLayout actionLayout, LinearLayout statusLayout,
      LinearLayout attachLayout, TextView timeText, TextView nameText, TextView messageText,
      TextView countText, TextView likeText, TextView replyText, TextView shareText,
      TextView reportText, TextView dateText, TextView badgeText, View divider1, View divider2,
      View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.card = card;
    this.avatar = avatar;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.bubbleLayout = bubbleLayout;
    this.metaLayout = metaLayout;
    this.footerLayout = footerLayout;
    this.replyLayout = replyLayout;
    this.reactionLayout = reactionLayout;
    this.actionLayout = actionLayout;
    this.statusLayout = statusLayout;
    this.attachLayout = attachLayout;
    this.timeText = timeText;
    this.nameText = nameText;
    this.messageText = messageText;
    this.countText = countText;
    this.likeText = likeText;
    this.replyText = replyText;
    this.shareText = shareText;
    this.reportText = reportText;
    this.dateText = dateText;
    this.badgeText = badgeText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  public abstract void setMessage(String message);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setTime(String time);

  public abstract void setUserName(String userName);

  /**
   * mine and highlighted are separate booleans with separate setters, so nothing here stops both
   * from being true at once.
   */
  public abstract void setMine(boolean mine);

  public abstract void setProfileUrl(String profileUrl);

  public abstract void setImageUrl(String imageUrl);

  public abstract void setStatus(String status);

  /**
   * A RecyclerView attaches item views itself, so attachToContainer has to be false when the root
   * is returned as a row; container then only supplies layout parameters.
   */
  public static TalkItemBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer) {
    return TalkItemBinding.inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each call creates a new view tree and binding, and bindingComponent lets binding adapters
   * defined on that component apply to it.
   */
  @Deprecated
  public static TalkItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup container, boolean attachToContainer,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_talk, container, attachToContainer, bindingComponent);
  }
}
