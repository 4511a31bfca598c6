/*
 * Declares the slider binding's contract: the subclass constructor hands over the slider view,
 * kept as a public final field, while the title is stored and applied only by the subclass's
 * setSliderTitle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.comp.controller.ImageSliderViewPager;

/**
 * Base binding for the image slider layout; subclasses store sliderTitle and apply it.
 */
public abstract class CompImageSliderNewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final ImageSliderViewPager viewPager;
    /**
     * Set through setSliderTitle, which subclasses implement.
     */
    protected String sliderTitle;

    protected CompImageSliderNewBinding(Object bindingComponent, View view, int localFieldCount, ImageSliderViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setSliderTitle(String sliderTitle);
}
