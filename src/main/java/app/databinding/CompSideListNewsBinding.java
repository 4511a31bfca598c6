/*
 * Declares the abstract binding for a row layout: eight final view references are assigned once in
 * the constructor, and six protected value fields are filled by the subclass setters and read when
 * it rebinds. The abstract setters are the only public way to change those values, and the
 * subclass decides which view each value reaches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a release info row; priceCount is an int and is separate from the priceText
 * string.
 */
public abstract class CompSideListNewsBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    /**
     * Written by setPlace in the implementation, not by setTitle; the value ends up as placeView's
     * text.
     */
    protected String titleText;
    protected String dateText;
    protected String priceText;
    protected int priceCount;
    protected String placeText;

    /**
     * View parameters must arrive in this order. Several share the TextView type, so swapping two
     * of them still compiles but binds values to the wrong view.
     */
    protected CompSideListNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.widget.ImageView backgroundImage, RelativeLayout releaseContainer, LinearLayout infoLayout, LinearLayout actionContainer, TextView titleView, TextView dateView, TextView priceView, TextView placeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.releaseContainer = releaseContainer;
        this.infoLayout = infoLayout;
        // actionContainer is stored as actionLayout.
        this.actionLayout = actionContainer;
        this.titleView = titleView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.placeView = placeView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

    public abstract void setDate(String date);

    public abstract void setPrice(String price);

    public abstract void setCount(int count);

    public abstract void setPlace(String place);

    public final android.widget.ImageView backgroundImage;
    public final RelativeLayout releaseContainer;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView placeView;
}
