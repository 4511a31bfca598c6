/*
 * Feeds a pager with one inflated image page per string in the given list, loaded through FwGlide
 * either fitted or center-cropped. Each page's view is itself the key the pager tracks, so it is
 * added to the container when created and removed when destroyed.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;

import app.analytics.ViewIds;

public final class SliderAdapter extends PagerAdapter {

    private final ArrayList<String> images;
    private OnSliderClickListener listener;
    private final boolean fitCenter;

    public SliderAdapter(ArrayList<String> images, boolean fitCenter) {
        super();
        this.images = images;
        this.fitCenter = fitCenter;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Matches when the key equals this page view, since pages use their view as key.
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnSliderClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slider_image, container, false);
       // Fit-center pages get no click listener; only center-cropped pages report taps, passing
       // their page index.
       if(fitCenter) {
           FwGlide.loadImage(container.getContext(), images.get(position), view.findViewById(ViewIds.sliderImage), FwGlide.ImageType.imageFitCenter);
       } else {

           FwGlide.loadImage(container.getContext(), images.get(position), view.findViewById(ViewIds.sliderImage), FwGlide.ImageType.imageItemCenterCrop);
           view.setOnClickListener(v -> listener.onItemClick(position));
       }

        // Adding the view here places it in the pager before it is returned as the key.
        container.addView(view);

        return view;
    }

    public interface OnSliderClickListener {
        void onItemClick(int position);
    }
}
