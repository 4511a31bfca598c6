/*
 * Binds the views of the item_auction_detail_image_info layout to final fields. These include a
 * ViewPager, a TabLayout, status and profile containers, and text views for a count, a status, a
 * date and a nickname. The three-argument inflate adds the default data-binding component and
 * forwards to the four-argument form. That form inflates the layout against the given parent and
 * returns the concrete binding the library creates.
 */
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

public abstract class ItemAuctionDetailImageInfoBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView ivClock;

  public final ImageView ivProfile;

  public final ImageView thirdImageView;

  public final LinearLayout llAuctionComplete;

  /**
   * Written fully qualified because android.widget.LinearLayout is already imported. This field is
   * the Carbon LinearLayout, so the element passed here must be that class, not the platform one.
   */
  public final carbon.widget.LinearLayout llAuctionStatus;

  public final LinearLayout llProfile;

  public final TabLayout tabIndicator;

  public final TextView tvImageCount;

  public final TextView tvAuctionStatus;

  public final TextView tvDate;

  public final TextView tvNickname;

  public final TextView fifthTextView;

  public final View view;

  public final ViewPager vpImage;

  /**
   * Stored by position. Mixing up the two LinearLayout classes fails to compile, but the ImageView
   * slots or the TextView slots can be swapped with no error.
   */
  protected ItemAuctionDetailImageInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivClock,
      ImageView ivProfile, ImageView thirdImageView, LinearLayout llAuctionComplete,
      carbon.widget.LinearLayout llAuctionStatus, LinearLayout llProfile,
      TabLayout tabIndicator, TextView tvImageCount, TextView tvAuctionStatus,
      TextView tvDate, TextView tvNickname, TextView fifthTextView, View view,
      ViewPager vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivClock = ivClock;
    this.ivProfile = ivProfile;
    this.thirdImageView = thirdImageView;
    this.llAuctionComplete = llAuctionComplete;
    this.llAuctionStatus = llAuctionStatus;
    this.llProfile = llProfile;
    this.tabIndicator = tabIndicator;
    this.tvImageCount = tvImageCount;
    this.tvAuctionStatus = tvAuctionStatus;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.fifthTextView = fifthTextView;
    this.view = view;
    this.vpImage = vpImage;
  }

  public static ItemAuctionDetailImageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the DataBindingUtil default component, if one is set, and delegates below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionDetailImageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only provides layout params and the view comes back
    // unattached. With true, the view is added to root immediately.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_auction_detail_image_info, root, attachToRoot, component);
  }
}
