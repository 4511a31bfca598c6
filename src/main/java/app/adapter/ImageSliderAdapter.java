/*
 * Supplies the pages of a ViewPager from a list of image URLs, one page per URL. instantiateItem
 * inflates a page, picks the rounded or the plain image view according to roundImage, starts the
 * load, attaches the page to the container and returns that same view as the page key.
 * isViewFromObject then matches a view to its key, and destroyItem removes it. Taps on a page
 * image go to the listener given to setOnItemClickListener, which must be set before the first
 * tap.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.analytics.ViewIds;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSliderAdapter extends PagerAdapter {
    private OnSlideItemClickListener listener;
    /**
     * The caller's list; getCount reads its current size.
     */
    private final ArrayList<String> images;
    /**
     * Read only in instantiateItem, so changing it affects only pages created afterwards.
     */
    private boolean roundImage;

    public interface OnSlideItemClickListener {
        void onItemClick(int position);
    }

    public ImageSliderAdapter(ArrayList<String> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Removing a page detaches its view from the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_item, container, false);
        ImageView imageView = null;
        // Rounded mode shows the image inside the rounded card and hides the plain view, and plain
        // mode does the opposite, so exactly one of the two is visible.
        if (roundImage) {
            ImageView imageItemRoundImg = view.findViewById(ViewIds.ivItemRoundImg);
            Intrinsics.checkNotNullExpressionValue(imageItemRoundImg, "view.iv_item_round_img");
            imageView = imageItemRoundImg;
            view.findViewById(ViewIds.itemRoundCard).setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.ivItemImg).setVisibility(View.GONE);
        } else {
            ImageView imageItemImg = view.findViewById(ViewIds.ivItemImg);
            Intrinsics.checkNotNullExpressionValue(imageItemImg, "view.iv_item_img");
            imageView = imageItemImg;
            view.findViewById(ViewIds.itemRoundCard).setVisibility(View.GONE);
            view.findViewById(ViewIds.ivItemImg).setVisibility(View.VISIBLE);
        }
        FwGlide.loadImage(container.getContext(), this.images.get(position), imageView, FwGlide.ImageType.imageItemCenterCrop);
        // The click captures the page position given at creation time.
        imageView.setOnClickListener(v -> onItemClicked(this, position, v));
        // The page is added here because PagerAdapter leaves attaching the returned view to
        // instantiateItem.
        container.addView(view);
        return view;
    }

    private static final void onItemClicked(ImageSliderAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        OnSlideItemClickListener onSlideItemClickListener = adapter.listener;
        // With no listener set, the tap throws UninitializedPropertyAccessException.
        if (onSlideItemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
            onSlideItemClickListener = null;
        }
        onSlideItemClickListener.onItemClick(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // True only for the view returned by instantiateItem, which serves as both the page view
        // and its key.
        return Intrinsics.areEqual(view, object);
    }

    public final void setRoundImage(boolean roundImage) {
        this.roundImage = roundImage;
    }

    public final void setOnItemClickListener(OnSlideItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
