/*
 * Holds typed references to a layout's views: an icon, an avatar, a frame, a container, a
 * ListComment list, name and date text and a thumbnail. It also holds nine protected bindable
 * values: a list position, a Comment state, click and long-click listeners, expanded and loading
 * flags, a title, a subtitle and a ResultCallback of ListEvent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model2.Comment;

import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListCommentBinding extends ViewDataBinding {
  /**
   * An int, so it is 0 until written.
   */
  @Bindable
  protected int position;

  @Bindable
  protected Comment state;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected View.OnClickListener longClickListener;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected boolean loading;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected ResultCallback<ListEvent> items;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListComment comments;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundedImageView thumbnail;

  /**
   * Stores the eight views unchanged after ViewDataBinding's setup; avatar and thumbnail share a
   * type, so their order must match in any subclass call.
   */
  protected ListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RoundedImageView avatar, FrameLayout frame, LinearLayout container,
      ListComment comments, TextView name, TextView date, RoundedImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.frame = frame;
    this.container = container;
    this.comments = comments;
    this.name = name;
    this.date = date;
    this.thumbnail = thumbnail;
  }
}
