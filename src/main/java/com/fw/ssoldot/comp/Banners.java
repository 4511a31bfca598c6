/*
 * Shows a swipeable row of banner images with a tab-style page indicator, backed by a list this
 * view owns. addBanners and clearBanners change that list and notify the adapter, whose pages are
 * ImageViews loaded through FwGlide. Tapping a page sends a CLICK ListEvent to the listener set
 * through bindListener, if there is one.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.CompBannersBinding;
import model.Banner;

public class Banners extends RelativeLayout implements ViewPager.OnPageChangeListener {

  private Context context;

  private CompBannersBinding binding;
  private BannerAdapter adapter;
  private List<Banner> banners;

  protected ResultCallback<ListEvent> listener;

  public Banners(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    context = this.getContext();
    banners = new ArrayList<>();

    ViewGroup parent = this;
    LayoutInflater inflater = Utils.getLayoutInflater(parent);
    binding = DataBindingUtil.inflate(inflater,
        R.layout.comp_banners,
        parent,
        false);

    addView(binding.getRoot());

    binding.viewPager.addOnPageChangeListener(this);
    adapter = new BannerAdapter();
    binding.viewPager.setAdapter(adapter);

    // With auto refresh on, the tab indicator rebuilds its dots whenever the adapter reports a
    // data change.
    binding.tabLayout.setupWithViewPager(binding.viewPager, true);
  }

  public static void bindListener(Banners control, ResultCallback<ListEvent> listener) {
    control.setListener(listener);
  }

  private void setListener(ResultCallback<ListEvent> listener) {
    this.listener = listener;
  }

  /**
   * A null list changes nothing. With reset, the old banners are dropped first; otherwise the new
   * ones are appended after them.
   */
  public void addBanners(List<Banner> banners, boolean reset) {
    if (banners == null) {
      return;
    }

    if (reset) {
      clearBanners();
    }

    this.banners.addAll(banners);
    adapter.notifyDataSetChanged();
  }

  public void clearBanners() {
    if (banners != null && adapter != null) {
      banners.clear();
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Writes into the existing layout params, so the view must already have them from its parent.
   */
  public void setHeight(int heightPx) {
    getLayoutParams().height = heightPx;
  }


  //------------------------------------------------------------------
  // page change listener
  //------------------------------------------------------------------
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int position) {

  }


  private class BannerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return banners.size();
    }

    /**
     * instantiateItem returns the page's ImageView itself as the key, so an identity check finds
     * the page.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }

    /**
     * Each page gets a new full-size ImageView. The banner is captured so the click handler
     * reports the one that is shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      final Banner banner = banners.get(position);

      final ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.MATCH_PARENT));

      String imageUrl = banner.getImageUrl();
      FwGlide.loadImage(context, imageUrl, imageView, FwGlide.ImageType.banner);

      imageView.setOnClickListener(view -> onBannerClick(banner, view));

      container.addView(imageView);
      return imageView;
    }

    /**
     * Ignored when no listener is set; otherwise it sends a CLICK event with the banner's id,
     * detail id and target type.
     */
    private void onBannerClick(Banner banner, View view) {
      if (listener == null) {
        return;
      }

      Event<ListAction> event = new ListEvent(ListAction.CLICK);
      event.putExtra("bannerId", banner.getId());
      event.putExtra("detailId", banner.getDetailId());
      event.putExtra("targetType", banner.getTargetType());
      ((ResultCallback) listener).onResult(event);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((ImageView) object);
    }

    /**
     * Reporting every page as gone makes the pager destroy and recreate all pages on
     * notifyDataSetChanged, so a cleared or replaced list never leaves stale images.
     */
    @Override
    public int getItemPosition(Object object) {
      return POSITION_NONE;
    }
  }


}
