/*
 * Holds typed references to a layout's views, among them an Actionbar, two avatars, two
 * RoundedImageView photos, a ListLatestComment list and a footer with three text views. It also
 * holds seven bindable values: a FwViewModel session, a FloatingButtonConfig, two boolean flags,
 * two strings and a ResultCallback of ListEvent. The bindable fields are protected, so only this
 * class, its subclasses and other app.databinding classes can write them. Views are reached
 * directly through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.FloatingButtonConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListLatestComment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LatestCommentsBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel session;

  @Bindable
  protected FloatingButtonConfig comment;

  @Bindable
  protected boolean editing;

  @Bindable
  protected String author;

  @Bindable
  protected String content;

  @Bindable
  protected boolean liked;

  @Bindable
  protected ResultCallback<ListEvent> items;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ListLatestComment list;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final RoundedImageView photo1;

  @NonNull
  public final RoundedImageView photo2;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Stores the thirteen views after ViewDataBinding's setup; ImageView, RoundedImageView and
   * TextView arguments repeat, so a wrong order in a subclass call compiles but binds the wrong
   * views.
   */
  protected LatestCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Actionbar actionbar, ImageView avatar1, ImageView avatar2,
      TextView name, ListLatestComment list, LinearLayout divider, RoundedImageView photo1,
      RoundedImageView photo2, ConstraintLayout footer, TextView text1, TextView text2,
      TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionbar = actionbar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.name = name;
    this.list = list;
    this.divider = divider;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.footer = footer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }
}
