/*
 * Binds one raffle card: three CardViews under a ConstraintLayout, a badge, a thumbnail, an icon,
 * a TimeCounterView inside a countdown layout, and three text views. The title, subtitle and time
 * strings are held as nullable bindable variables. A caller inflates the card against a parent and
 * feeds the strings through setTitle, setSubtitle and setTime, which a concrete subclass
 * implements. The image and counter views get no variable, so they are set directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.view.home.TimeCounterView;

public abstract class ItemTodayRaffleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The counting behaviour lives in the TimeCounterView class. This binding only stores the
   * reference and sets nothing on it.
   */
  @NonNull
  public final TimeCounterView timeCounter;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final CardView cardBadge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardImage;

  /**
   * mTitle, mSubtitle and mTime are nullable Strings. Because mTime is a String, any time
   * formatting happens before setTime, independent of timeCounter.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTime;

  /**
   * The order differs from the field order. The three CardView parameters, and the three TextView
   * ones, are adjacent and share a type, so swapping cardBadge and cardImage still compiles.
   */
  protected ItemTodayRaffleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView cardInfo, CardView cardBadge, CardView cardImage,
      ImageView badge, ImageView thumbnail, ImageView icon, LinearLayout infoLayout,
      LinearLayout actionLayout, RelativeLayout countdownLayout, TimeCounterView timeCounter,
      TextView titleView, TextView subtitleView, TextView timeView, View divider) {
    // Base class initialised first. The fields are then assigned in declaration order, not
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.countdownLayout = countdownLayout;
    this.thumbnail = thumbnail;
    this.timeCounter = timeCounter;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.icon = icon;
    this.divider = divider;
    this.cardInfo = cardInfo;
    this.cardBadge = cardBadge;
    this.container = container;
    this.cardImage = cardImage;
  }

  /**
   * All three setters accept null.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTime(@Nullable String time);

  @NonNull
  public static ItemTodayRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_today_raffle under the given root and attach flag.
    return inflateInternal(inflater, R.layout.item_today_raffle, root, attachToRoot, component);
  }
}
