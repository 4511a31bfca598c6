/*
 * Stops the pager from turning pages while the shown image is zoomed. It does this by reporting a
 * page as able to scroll when that page holds a visible zoomable image outside a near-normal
 * scale.
 */
package com.fw.ssoldot.comp.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.jsibbold.zoomage.ZoomageView;

public class ImageSliderViewPager extends ViewPager {
    public ImageSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof LinearLayout) {
            ZoomageView zoomView = v.findViewById(R.id.largeImg);
            float currentZoomScaleFactor = zoomView.getCurrentScaleFactor();
            // A zoomed image keeps the drag for itself instead of letting the pager swipe.
            if (zoomView.getVisibility() == View.VISIBLE) {
                // ViewPager does not start a swipe while this returns true. At scale 1.2 (inside 1
                // to 1.3) it returns false, so the pager may page; at scale 2.0 it returns true,
                // so the image keeps the drag.
                return !(currentZoomScaleFactor >= 1 && currentZoomScaleFactor <= 1.3);
            }
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
