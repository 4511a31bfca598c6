/*
 * Declares the abstract view binding for activity_news_detail. It has one final field for each
 * view with an id, plus the root, and all of them are assigned once by the protected constructor
 * from whichever views the subclass passes in. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which returns the concrete binding typed as this class. Field
 * names do not follow the layout ids: ActivityNewsDetailBindingImpl decides which found view fills
 * each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View-only binding for the news detail activity layout; it has no bindable variables.
 */
public abstract class ActivityNewsDetailBinding
  extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * Filled with the view whose id is cl_news_detail_loading.
   */
  @NonNull
  public final ConstraintLayout headerLayout;
  /**
   * Filled with the view whose id is comment_editor.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final FrameLayout imageContainer;
  /**
   * Filled with the view whose id is ib_bookmark; the view with id iv_back goes to guestLikeIcon
   * instead.
   */
  @NonNull
  public final ImageButton backButton;
  /**
   * Filled with the view whose id is iv_alarm.
   */
  @NonNull
  public final ImageView shareButton;
  @NonNull
  public final ImageView guestLikeIcon;
  @NonNull
  public final ImageView likeIcon;
  /**
   * Filled with the view whose id is iv_share.
   */
  @NonNull
  public final ImageView commentIcon;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout commentLayout;
  @NonNull
  public final LinearLayout floatingLayout;
  @NonNull
  public final RelativeLayout alarmLayout;
  @NonNull
  public final RelativeLayout bookmarkLayout;
  /**
   * Filled with rv_news_detail.
   */
  @NonNull
  public final RecyclerView commentList;
  /**
   * titleText, overlay and bottomBar hold tv_alarm_add, tv_alarm_add_count and tv_alarm_count, in
   * that order.
   */
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView overlay;
  @NonNull
  public final TextView bottomBar;
  /**
   * The five plain Views from separatorTop to errorView hold v_1 through v_5, in that order.
   */
  @NonNull
  public final View separatorTop;
  @NonNull
  public final View separatorMiddle;
  @NonNull
  public final View separatorBottom;
  @NonNull
  public final View loadingView;
  @NonNull
  public final View errorView;

  /**
   * Parameter order matches the declared field order; a subclass must keep this order, since views
   * of the same type could be swapped silently.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      View divider, FrameLayout imageContainer, ImageButton backButton,
      ImageView shareButton, ImageView guestLikeIcon, ImageView likeIcon,
      ImageView commentIcon, LinearLayout actionLayout, LinearLayout commentLayout,
      LinearLayout floatingLayout, RelativeLayout alarmLayout, RelativeLayout bookmarkLayout,
      RecyclerView commentList, TextView titleText, TextView overlay, TextView bottomBar,
      View separatorTop, View separatorMiddle, View separatorBottom, View loadingView,
      View errorView) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityNewsDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.guestLikeIcon = guestLikeIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.actionLayout = actionLayout;
    this.commentLayout = commentLayout;
    this.floatingLayout = floatingLayout;
    this.alarmLayout = alarmLayout;
    this.bookmarkLayout = bookmarkLayout;
    this.commentList = commentList;
    this.titleText = titleText;
    this.overlay = overlay;
    this.bottomBar = bottomBar;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  /**
   * Takes no parent, so the result is for a top-level content view such as an activity.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as the data-binding default, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false; layout params on the root are
   * resolved only once the view is attached.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_news_detail, null, false, component);
  }
}
