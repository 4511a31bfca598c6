/*
 * Holds the views of a detail screen. These are a content ConstraintLayout, title and date texts,
 * a thumbnail, a badge, an icon, like and bookmark CheckBoxes, a share icon, a comment
 * RecyclerView, and several divider and tag views. There are no bindable variables. A caller
 * inflates the screen with no parent, sets content directly on these views, and gives commentList
 * its layout manager and adapter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Binding for R.layout.ui_new_syvevio_detail; likeCheck and bookmarkCheck are CheckBoxes that
 * hold their own checked state.
 */
public abstract class UiNewSyvevioDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * setChecked notifies an attached OnCheckedChangeListener. Setting the initial state after
   * attaching a listener therefore triggers it. The same holds for bookmarkCheck.
   */
  @NonNull
  public final CheckBox likeCheck;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A RecyclerView lays out nothing until it has both a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View spacer;

  @NonNull
  public final CheckBox bookmarkCheck;

  @NonNull
  public final View tagLine;

  @NonNull
  public final View tagBackground;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View footerDivider;

  /**
   * Parameters are grouped by type, and the View run at the end is long. Swapping, for example,
   * dividerTop and dividerBottom compiles but wires them crosswise.
   */
  protected UiNewSyvevioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox likeCheck, CheckBox bookmarkCheck, ConstraintLayout contentLayout,
      ConstraintLayout container, View divider, ImageView thumbnail, ImageView badge,
      ImageView shareIcon, ImageView icon, LinearLayout footerLayout, LinearLayout actionLayout,
      LinearLayout replyLayout, RecyclerView commentList, TextView dateView, TextView titleView,
      View spacer, View tagLine, View tagBackground, View dividerTop, View dividerBottom,
      View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.likeCheck = likeCheck;
    this.dateView = dateView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.footerLayout = footerLayout;
    this.commentList = commentList;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.shareIcon = shareIcon;
    this.replyLayout = replyLayout;
    this.icon = icon;
    this.titleView = titleView;
    this.container = container;
    this.spacer = spacer;
    this.bookmarkCheck = bookmarkCheck;
    this.tagLine = tagLine;
    this.tagBackground = tagBackground;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static UiNewSyvevioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiNewSyvevioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates ui_new_syvevio_detail with no parent. Root layout_ attributes are not resolved
    // against any parent.
    return inflateInternal(inflater, R.layout.ui_new_syvevio_detail, null, false, component);
  }
}
