/*
 * Binds the title block of a detail list: a title layout, an image, a brand logo, an extra layout,
 * and date, brand-name, title, read-count and subtitle texts. It declares no bindable variables,
 * so callers fill every view directly through its field. inflate builds the block from its list
 * layout, with the three-argument form supplying the default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SyvevioDetailTitleContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Fields keep their iv and tv prefixes for ImageView and TextView, while titleText and
   * subtitleText are TextViews without the prefix.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView subtitleText;

  /**
   * Five TextViews are passed in a row (tvDate, tvBrandName, titleText, tvReadCount,
   * subtitleText). Their order must match the field order, because swapped arguments would still
   * compile.
   */
  protected SyvevioDetailTitleContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout titleLayout, ImageView ivImage,
      ImageView ivBrandLogo, LinearLayout extraLayout, TextView tvDate, TextView tvBrandName,
      TextView titleText, TextView tvReadCount, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.ivImage = ivImage;
    this.ivBrandLogo = ivBrandLogo;
    this.extraLayout = extraLayout;
    this.tvDate = tvDate;
    this.tvBrandName = tvBrandName;
    this.titleText = titleText;
    this.tvReadCount = tvReadCount;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static SyvevioDetailTitleContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyvevioDetailTitleContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the block is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_syvevio_detail_title_content, root, attachToRoot, component);
  }
}
