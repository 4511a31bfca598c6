/*
 * A paged image viewer with two modes, chosen once from the sliderMode attribute. Mode 0 is a
 * padded carousel of tappable images; any other value shows full-width zoomable images. The scroll
 * callback keeps the current index and writes an "n/total" title into the binding. Taps in mode 0
 * become CLICK events carrying the page index. setImages appends to or replaces the list, and
 * every page is rebuilt after each change.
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
import com.jsibbold.zoomage.ZoomageView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ResultCallback;

import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;

import app.databinding.CompImageSliderNewBinding;
import app.databinding.ZoomImageBinding;

import app.model2.ImageFile;

public class ImageSlider extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private Context context;

    private CompImageSliderNewBinding binding;
    private ImagePagerAdapter adapter;

    /**
     * Owned list that setImages copies into; the adapter and the title counter both read its size.
     */
    private ArrayList<ImageFile> images;
    private ResultCallback<ListEvent> listener;

    private int position = 0;
    private int mode;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        images = new ArrayList<>();

        if(attrs == null)
            mode = 0;
        else
            mode = context.obtainStyledAttributes(attrs, R.styleable.ImageSlider).getInt(R.styleable.ImageSlider_sliderMode, 0);

        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_image_slider_new, this, false);
        addView(binding.getRoot());

        adapter = new ImagePagerAdapter(context);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);

        // Mode 0 pads the pager 12dp on each side and turns off clipping, so neighbouring pages
        // show at the edges.
        if(mode == 0){
            binding.viewPager.setPadding(Utils.dpToPx(context, 12), 0, Utils.dpToPx(context, 12), 0);
            binding.viewPager.setClipToPadding(false);
        }else{
            // Other modes clear the padding and clip, so one image fills the pager.
            binding.viewPager.setPadding(0, 0, 0, 0);
            binding.viewPager.setClipToPadding(true);
        }
    }

    public static void setListener(ImageSlider slider, ResultCallback<ListEvent> listener){
        slider.listener = listener;
    }

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
        // pagePosition is the leftmost visible page, so during a backward drag the index changes
        // as soon as the previous page comes into view.
        if(position != pagePosition)
            position = pagePosition;

        // A 1-based counter: index 0 of 5 images shows "1/5".
        binding.setSliderTitle((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int pagePosition) {

    }

    public int getPosition(){
        return position;
    }

    /**
     * A null list is ignored. When clear is false the images are appended after the existing ones.
     */
    public void setImages(List<ImageFile> images, boolean clear) {

        if(images == null)
            return;

        if(clear)
            this.images.clear();

        this.images.addAll(images);
        adapter.notifyDataSetChanged();
    }

    public void setPosition(int position) {
        // Jumps without animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        Context context;

        private ImagePagerAdapter(Context context) {
            this.context = context;
        }

        private void onImageClick(int position, View v){
            // Taps are dropped when no listener is set; there is no fallback action.
            if(listener == null)
                return;

            Event<ListAction> event = new ListEvent(ListAction.CLICK);
            event.putExtra("position", position);

            ((ResultCallback) listener).onResult(event);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every built page is discarded on each notifyDataSetChanged and built again, so a
            // replaced list is shown right away.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageFile image = images.get(position);

            ZoomImageBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.comp_image_slider_item, container, false);
            // The page index is passed to the layout's state variable.
            binding.setState(position);
            container.addView(binding.getRoot());

            ImageView imageView = binding.imageView;
            ZoomageView zoomView = binding.zoomView;

            // Mode 0 uses the plain image view, which is the only one that sends CLICK events.
            if(mode == 0){
                imageView.setVisibility(VISIBLE);
                zoomView.setVisibility(GONE);

                FwGlide.loadImage(context, image.getUrl(), imageView, FwGlide.ImageType.imageSlide);
                imageView.setOnClickListener(v -> this.onImageClick(position, v));
            }else{
                // Zoom pages have no click listener, so this mode sends no CLICK events. reset
                // returns the zoom view to its starting state.
                imageView.setVisibility(GONE);
                zoomView.setVisibility(VISIBLE);

                FwGlide.loadImage(context, image.getUrl(), zoomView, FwGlide.ImageType.imageZoom);
                zoomView.reset();
            }

            return binding.getRoot();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their root view, which instantiateItem returns.
            return view == o;
        }
    }

}
