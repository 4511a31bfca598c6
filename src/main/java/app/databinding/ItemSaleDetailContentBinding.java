package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the item_sale_detail_content layout, with one bindable variable, title.
 */
public abstract class ItemSaleDetailContentBinding extends ViewDataBinding {
  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  public final ImageView fourthImageView;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final LinearLayout fourthLinearLayout;

  public final LinearLayout fifthLinearLayout;

  public final LinearLayout sixthLinearLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView titleView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  /**
   * Stores the value last set with setTitle; it is not assigned in this constructor, so it stays
   * null until setTitle runs.
   */
  protected String title;

  protected ItemSaleDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView, ImageView fourthImageView, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout,
      LinearLayout sixthLinearLayout, TextView firstTextView, TextView secondTextView,
      TextView titleView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  /**
   * Implemented by the concrete binding, which also marks the bound expressions for refresh.
   */
  public abstract void setTitle(String title);

  /**
   * Inflates item_sale_detail_content with the default binding component.
   */
  public static ItemSaleDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component.
   */
  @Deprecated
  public static ItemSaleDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_sale_detail_content, root, attachToRoot, component);
  }
}
