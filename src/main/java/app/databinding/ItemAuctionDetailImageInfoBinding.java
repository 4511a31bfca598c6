package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding base for the item_auction_detail_image_info layout; each final field holds one view from
 * that layout, fixed once the constructor runs.
 */
public abstract class ItemAuctionDetailImageInfoBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  public final LinearLayout firstLinearLayout;

  /**
   * This field is the carbon widget LinearLayout, not android.widget.LinearLayout, so the layout's
   * view at this slot must stay that type.
   */
  public final carbon.widget.LinearLayout carbonLayout;

  public final LinearLayout secondLinearLayout;

  public final TabLayout tabLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final View view;

  public final ViewPager viewPager;

  protected ItemAuctionDetailImageInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, LinearLayout firstLinearLayout,
      carbon.widget.LinearLayout carbonLayout, LinearLayout secondLinearLayout,
      TabLayout tabLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, View view,
      ViewPager viewPager) {
    // The superclass must be set up with the root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.carbonLayout = carbonLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.tabLayout = tabLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default binding component from DataBindingUtil; attachToRoot follows the
   * LayoutInflater rule for adding the new view to root.
   */
  public static ItemAuctionDetailImageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload passes the default one.
   */
  @Deprecated
  public static ItemAuctionDetailImageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_auction_detail_image_info, root, attachToRoot, component);
  }
}
