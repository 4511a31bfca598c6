/*
 * Base for a carousel slider binding. It holds the pager and two label views and declares setItem,
 * which subclasses implement to store a Carousel and refresh the labels.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Carousel;
import com.fw.ssoldot.comp.controller.ImageSliderViewPager;

/**
 * Base binding for an image slider with two labels, driven by one Carousel item.
 */
public abstract class CompImageSliderBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem and read on its binding pass; null until then.
     */
    protected Carousel item;

    protected CompImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageSliderViewPager viewPager, TextView leftLabel, TextView rightLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        // leftLabel is stored as firstLabelView and rightLabel as secondLabelView.
        this.firstLabelView = leftLabel;
        this.secondLabelView = rightLabel;
    }

    public abstract void setItem(Carousel item);

    public final ImageSliderViewPager viewPager;
    public final TextView firstLabelView;
    public final TextView secondLabelView;
}
