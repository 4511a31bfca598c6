/*
 * Binds the item_news_detail_info layout: fifteen view fields give direct access to its images,
 * containers, text views and dividers, while four bindable String variables (title, date, source,
 * body) carry the content. A concrete subclass implements each setter and keeps the value in the
 * matching protected field, and the public getters read those fields back. Inflation goes through
 * the three-argument overload, which adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewsDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * These are the backing fields for the four bindable strings. Each starts null by Java default
   * and is written by the subclass's setter, and the getters below report what was written.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String date;

  @Bindable
  protected String source;

  @Bindable
  protected String body;

  protected ItemNewsDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout rootLayout, ImageView thumbnailImage, ImageView shareImage,
      LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout dateLayout,
      LinearLayout sourceLayout, LinearLayout bodyLayout, RelativeLayout contentLayout,
      TextView titleText, TextView dateText, TextView sourceText, TextView bodyText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.shareImage = shareImage;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.dateLayout = dateLayout;
    this.sourceLayout = sourceLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.bodyText = bodyText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setDate(@Nullable String date);

  public abstract void setSource(@Nullable String source);

  public abstract void setBody(@Nullable String body);

  /**
   * Returns the last value the subclass stored, or null if nothing was stored. It reads the field,
   * not titleText, so it can differ from what the view shows if the view's text was changed
   * directly.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getDate() {
    return date;
  }

  @Nullable
  public String getSource() {
    return source;
  }

  @Nullable
  public String getBody() {
    return body;
  }

  /**
   * Forwards with DataBindingUtil.getDefaultComponent(), which is null when no default component
   * has been registered, so binding adapters then receive a null component.
   */
  @NonNull
  public static ItemNewsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id selects which concrete binding class inflateInternal builds, and the cast
    // holds because that class extends this one.
    return (ItemNewsDetailInfoBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.item_news_detail_info, parent, attachToParent, bindingComponent);
  }
}
