/*
 * Gives typed access to the views of the item_home_news_item layout: two cards with images, a text
 * box, a footer, two labels and a badge. It also holds two bindable strings, title and date.
 * Instances come from the static inflate methods via ViewDataBinding.inflateInternal. Title and
 * date go in through abstract setters that a concrete subclass implements, while images and labels
 * can be set directly through the fields.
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

public abstract class HomeNewsItemBinding extends ViewDataBinding {
  /**
   * Both strings accept null through their setters; the stored values sit in these protected
   * fields.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String date;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ImageView badge;

  /**
   * Every argument is stored unchanged after ViewDataBinding's setup; the two CardView and two
   * ImageView arguments must keep their order, since a swap would still compile.
   */
  protected HomeNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card1, CardView card2, ImageView image1, ImageView image2,
      LinearLayout textBox, RelativeLayout footer, TextView label1, TextView label2,
      ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card1 = card1;
    this.card2 = card2;
    this.image1 = image1;
    this.image2 = image2;
    this.textBox = textBox;
    this.footer = footer;
    this.label1 = label1;
    this.label2 = label2;
    this.badge = badge;
  }

  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachment follow LayoutInflater's rules; this four-argument form is marked
    // deprecated, so new code should call the three-argument one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_news_item, root, attachToRoot, component);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setDate(@Nullable String date);
}
