/*
 * Holds the views of list_item_detail_content, each assigned once in the constructor: two
 * LinearLayouts, the detail and subtitle text views, three divider views and an icon. Callers use
 * the three-argument inflate, which passes the default binding component to the deprecated
 * four-argument form. That form calls inflateInternal with the layout id, parent and attach flag
 * unchanged.
 */
package app.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ListItemDetailBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final TextView tvDetailContent;

  public final TextView subtitleView;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final ImageView contentIcon;

  protected ListItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, TextView tvDetailContent,
      TextView subtitleView, View topDivider, View middleDivider, View bottomDivider, ImageView contentIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tvDetailContent = tvDetailContent;
    this.subtitleView = subtitleView;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.contentIcon = contentIcon;
  }

  @NonNull
  public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, a non-null
    // root still supplies the layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemDetailBinding>inflateInternal(inflater,
        R.layout.list_item_detail_content, root, attachToRoot, bindingComponent);
  }
}
