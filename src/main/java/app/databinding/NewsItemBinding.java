/*
 * Binds a news card from the item_news layout: a card with an image, six text views and two
 * tappable views for alarm and comment. Six variables, five strings and one int, are pushed in
 * through abstract setters. inflate takes a parent and an attach flag, so cards can be inflated
 * inside a RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final CardView card;

    public final ImageView image;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView categoryText;

    public final TextView sourceText;

    public final TextView dDayText;

    public final TextView countText;

    public final View alarmButton;

    public final View commentButton;

    protected String title;

    /**
     * The only int among the state values; the concrete setLineCount decides how it is shown.
     */
    protected int lineCount;

    /**
     * The alarm and comment counts are strings rather than ints, so any number formatting must
     * happen before the setters are called.
     */
    protected String alarmCount;

    protected String brands;

    protected String subtitle;

    protected String commentCount;

    /**
     * alarmButton and commentButton are typed as plain View, so callers can attach listeners or
     * change visibility but cannot use any widget-specific API.
     */
    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, CardView card, ImageView image, TextView titleText,
            TextView subtitleText, TextView categoryText, TextView sourceText, TextView dDayText,
            TextView countText, View alarmButton, View commentButton) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.categoryText = categoryText;
        this.sourceText = sourceText;
        this.dDayText = dDayText;
        this.countText = countText;
        this.alarmButton = alarmButton;
        this.commentButton = commentButton;
    }

    public abstract void setTitle(String title);

    public abstract void setLineCount(int lineCount);

    public abstract void setAlarmCount(String alarmCount);

    public abstract void setBrands(String brands);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCommentCount(String commentCount);

    /**
     * Default-component overload; parent and attachToParent are forwarded unchanged.
     */
    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object createComponent) {

        // With attachToParent false, the card receives parent's layout params but is not added,
        // which leaves adding it to the RecyclerView or the caller.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_news, parent,
                attachToParent, createComponent);
    }
}
