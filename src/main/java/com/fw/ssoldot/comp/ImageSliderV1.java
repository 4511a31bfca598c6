/*
 * Shows a Carousel as a horizontal ViewPager of image pages, either plain images that report
 * clicks or zoomable images, chosen by the slider's OriginType. setData rebuilds the view from a
 * freshly inflated binding, attaches an inner adapter that reads pages straight from the shared
 * Carousel, and restores the saved index. On each page selection the slider writes the index back
 * into the Carousel, asks its listener for more items near the end, and rebinds. The slider type
 * and news flag are read while building, so they should be set before setData.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.jsibbold.zoomage.ZoomageView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;
import app.constants.OriginType;
import app.databinding.CompImageSliderBinding;
import app.databinding.ZoomImageBinding;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.model.Carousel;

public class ImageSliderV1 extends RelativeLayout implements ViewPager.OnPageChangeListener {
    int currentPosition = 0;

    /**
     * Taken from getContext() in applyData, so it is null until data has been applied.
     */
    private Context context;
    private CompImageSliderBinding binding;
    private ImagePagerAdapter adapter;

    /**
     * Shared with the adapter, which reads count and items from it; stays null until a Carousel
     * with items arrives.
     */
    private Carousel data;
    private ResultCallback<ListEvent> listener;
    private OriginType sliderType = OriginType.DEFAULT;
    private boolean isNews = false;

    public ImageSliderV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // UI 반영
    private void refresh() {
        // The DEFAULT type keeps the layout's padding and lets pages draw into it; other types
        // drop the padding and clip, so each page fills the pager.
        if (sliderType == OriginType.DEFAULT) {
            binding.viewPager.setClipToPadding(false);
        } else {
            binding.viewPager.setPadding(0, 0, 0, 0);
            binding.viewPager.setClipToPadding(true);
        }

        binding.setItem(data);
        binding.executePendingBindings();
    }

    // region Application Logic & Listener

    public static void setListener(ImageSliderV1 view, ResultCallback<ListEvent> listener) {
        view.listener = listener;
    }

    /**
     * Only stores the type; it is read in refresh and when pages are built, so set it before
     * setData for it to affect the first pages.
     */
    public static void setSliderType(ImageSliderV1 view, OriginType sliderType) {
        view.sliderType = sliderType;
    }

    public static void setData(ImageSliderV1 view, Carousel data) {
        view.applyData(data);
    }

    private void applyData(Carousel data) {
        if (data == null) return;

        // Each call discards the previous child views and binding, so the adapter and listener
        // from an earlier call are no longer attached to the pager shown.
        removeAllViews();
        context = getContext();

        // 화면 초기화
        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_image_slider, this, false);
        addView(binding.getRoot());

        // Returning here leaves this.data and adapter from any earlier call, so reset and
        // the page callbacks keep their previous state.
        if (!data.hasItems()) return;
        this.data = data;

        adapter = new ImagePagerAdapter(context);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);

        // Index 0 is skipped because a new pager already starts on its first page; the jump is not
        // animated (see setPosition).
        if (data.getIndex() != 0) setPosition(data.getIndex());
        refresh();
    }

    public void reset() {
        adapter.refresh();
    }

    public void setIsNews(boolean value) {
        isNews = value;
    }

    // endregion

    // region OnPageChangeListener

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
        if (currentPosition != pagePosition) {
            currentPosition = pagePosition;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // A MORE request fires only when the Carousel reports it is loaded and the selected page
        // is third from the end, e.g. with 10 items, selecting page 7.
        if (data.isLoaded()) {
            // 끝에서 세 번째 페이지에서 더 요청
            if (listener != null && position == data.getCount() - 3) {
                listener.onResult(new ListEvent(ListAction.MORE));
            }
        }

        // Storing the index in the Carousel lets a later setData with the same object reopen on
        // this page.
        data.setIndex(position);
        refresh();
    }

    // endregion

    public void setPosition(int index) {
        binding.viewPager.setCurrentItem(index, false);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        Context context;

        private ImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return data.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Carousel.Item item = data.getItem(position);
            // Image Slide Item DataBinding
            ZoomImageBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.comp_image_slider_item, container, false);
            binding.setState(position);
            container.addView(binding.getRoot());

            // LayoutParams 동적 범위 설정
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The news flag switches the slider's own labels, not the page's, every time a page is
            // built; news pages get no side margin, others 4dp on each side.
            if (isNews) {
                ImageSliderV1.this.binding.firstLabelView.setVisibility(GONE);
                ImageSliderV1.this.binding.secondLabelView.setVisibility(VISIBLE);
                params.setMargins(0, 0, 0, 0);
            } else {
                ImageSliderV1.this.binding.firstLabelView.setVisibility(VISIBLE);
                ImageSliderV1.this.binding.secondLabelView.setVisibility(GONE);
                params.setMargins(Utils.dpToPx(context, 4), 0, Utils.dpToPx(context, 4), 0);
            }

            binding.imageView.setLayoutParams(params);

            ImageView imageView = binding.imageView;
            ZoomageView zoomImageView = binding.zoomView;

            // DEFAULT pages load item.key into a plain ImageView with a click handler; other types
            // load item.value into the ZoomageView, reset its zoom, and have no click handler.
            if (sliderType == OriginType.DEFAULT) {
                imageView.setVisibility(VISIBLE);
                zoomImageView.setVisibility(GONE);

                // Image Load
                FwGlide.loadImage(context, item.key, imageView, FwGlide.ImageType.newsImageSlide);

                // click listener - imageview 클릭 리스너는 viewpager와 상관 없습니다.
                imageView.setOnClickListener(v -> onItemClick(position, v));
            } else {
                imageView.setVisibility(GONE);
                zoomImageView.setVisibility(VISIBLE);

                // image load
                FwGlide.loadImage(context, item.value, zoomImageView, FwGlide.ImageType.imageZoom);
                // zoomImageView 새로고침
                zoomImageView.reset();
            }

            return binding.getRoot();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        private void onItemClick(int position, View v) {
            if (listener == null) {
                return;
            }

            Event<ListAction> event = new ListEvent(ListAction.CLICK);
            // The position is sent 1-based, so a click on the first page reports 1.
            event.putExtra("position", position + 1);

            listener.onResult((ListEvent) event);
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }
}
