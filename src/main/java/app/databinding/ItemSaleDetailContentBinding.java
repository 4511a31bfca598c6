/*
 * Holds final references to the item_sale_detail_content layout, which has four ImageViews,
 * several LinearLayout containers and a set of TextViews. It also has a title variable that
 * changes only through the abstract setTitle. Inflation goes through the data-binding library,
 * which builds the concrete subclass. That subclass receives the views in its constructor and
 * implements setTitle to store and apply the title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSaleDetailContentBinding extends ViewDataBinding {
  public final ImageView ivBrandImage1;

  public final ImageView ivBrandImage2;

  public final ImageView ivBrandImage3;

  public final ImageView ivBrandImage4;

  public final LinearLayout brandLayout;

  public final LinearLayout brandLayout1;

  public final LinearLayout brandLayout2;

  public final LinearLayout brandLayout3;

  public final LinearLayout brandMoreLayout;

  public final LinearLayout sixthLinearLayout;

  public final TextView brandMoreText;

  public final TextView tvBrandName1;

  public final TextView tvBrandName2;

  public final TextView tvBrandName3;

  public final TextView tvDetailContent;

  public final TextView fifthTextView;

  /**
   * Protected so the subclass's setTitle can store the value here. It stays null until setTitle
   * runs.
   */
  protected String title;

  /**
   * There are four numbered ImageViews but only three numbered brand layouts and three name
   * TextViews, plus an unsuffixed brandLayout. Positional order alone keeps each numbered view on
   * the right field.
   */
  protected ItemSaleDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrandImage1, ImageView ivBrandImage2,
      ImageView ivBrandImage3, ImageView ivBrandImage4, LinearLayout brandLayout,
      LinearLayout brandLayout1, LinearLayout brandLayout2,
      LinearLayout brandLayout3, LinearLayout brandMoreLayout,
      LinearLayout sixthLinearLayout, TextView brandMoreText, TextView tvBrandName1,
      TextView tvBrandName2, TextView tvBrandName3, TextView tvDetailContent,
      TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandImage1 = ivBrandImage1;
    this.ivBrandImage2 = ivBrandImage2;
    this.ivBrandImage3 = ivBrandImage3;
    this.ivBrandImage4 = ivBrandImage4;
    this.brandLayout = brandLayout;
    this.brandLayout1 = brandLayout1;
    this.brandLayout2 = brandLayout2;
    this.brandLayout3 = brandLayout3;
    this.brandMoreLayout = brandMoreLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.brandMoreText = brandMoreText;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvDetailContent = tvDetailContent;
    this.fifthTextView = fifthTextView;
  }

  /**
   * Abstract, so the concrete subclass decides how the new title is stored and pushed to the
   * views. Callers change the title through this method rather than the field.
   */
  public abstract void setTitle(String title);

  public static ItemSaleDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component registered through DataBindingUtil, if any, and forwards below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates against root. When attachToRoot is false, the view is returned unattached and root
    // only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_sale_detail_content, root, attachToRoot, component);
  }
}
