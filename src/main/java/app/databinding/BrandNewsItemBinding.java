/*
 * Holds direct references to the views of one news row, plus five nullable string variables:
 * title, subtitle, date, source and summary. A caller gets an instance from inflate and then
 * pushes text in through the abstract setters. Because the setters are abstract, a concrete
 * subclass decides how each value reaches its TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BrandNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @Bindable
  protected String title;
  @Bindable
  protected String subtitle;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @Bindable
  protected String date;
  @NonNull
  public final ImageView thumbnail;
  @Bindable
  protected String source;
  @Bindable
  protected String summary;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView sourceText;
  @NonNull
  public final TextView summaryText;

  /**
   * Each view arrives already resolved from the inflated hierarchy and is stored once in a final
   * field, so a row holder never has to look it up again. _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  protected BrandNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView thumbnail, LinearLayout infoLayout,
      LinearLayout footerLayout, TextView titleText, TextView subtitleText,
      TextView dateText, TextView sourceText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.summaryText = summaryText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDate(@Nullable String date);

  public abstract void setSource(@Nullable String source);

  public abstract void setSummary(@Nullable String summary);

  @NonNull
  public static BrandNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which stays null unless the app
    // has set one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_brand_news. If root is non-null and attachToRoot is false, root only supplies
    // layout params and the row is not added to it, which is what a list adapter needs.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_brand_news, root, attachToRoot, component);
  }
}
