/*
 * Binds a brand card from the item_brand_talk layout: a card with an avatar, five images, nine row
 * layouts, ten text views and four dividers. Eleven variables describe one entry, including a
 * writer profile, a like count and like, pinned and selected flags. Each variable is set only
 * through an abstract setter implemented by the concrete subclass. inflate takes a parent and an
 * attach flag, so cards can be inflated inside a list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.UserProfile;

public abstract class BrandCardBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;

    public final CardView card;

    public final ImageView avatar;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final ImageView image5;

    public final LinearLayout row1;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final LinearLayout row4;

    public final LinearLayout row5;

    public final LinearLayout row6;

    public final LinearLayout row7;

    public final LinearLayout row8;

    public final LinearLayout row9;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    public final TextView text10;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * These eleven protected fields hold the binding variables. Nothing in this class reads or
     * writes them, so their values depend wholly on the concrete subclass's setters.
     */
    protected String name;

    protected String message;

    protected String date;

    protected boolean liked;

    protected boolean pinned;

    protected boolean reported;

    protected String location;

    protected String badge;

    protected String time;

    protected UserProfile writer;

    protected int likeCount;

    /**
     * All 31 view references arrive by position. Swapping two arguments of the same type, such as
     * text3 and text4, still compiles but binds the wrong views, so the order must match the
     * subclass call.
     */
    protected BrandCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout container, CardView card, ImageView avatar, ImageView image1,
                                   ImageView image2, ImageView image3, ImageView image4, ImageView image5,
                                   LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4,
                                   LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8,
                                   LinearLayout row9, TextView text1, TextView text2, TextView text3, TextView text4,
                                   TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
                                   TextView text10, View divider1, View divider2, View divider3, View divider4) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.avatar = avatar;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Callers set variables only through these abstract setters; the protected fields are
     * reachable only from subclasses and this package.
     */
    public abstract void setName(String name);

    public abstract void setMessage(String message);

    public abstract void setTitle(String date);

    public abstract void setLiked(boolean liked);

    public abstract void setPinned(boolean pinned);

    public abstract void setSelected(boolean reported);

    public abstract void setLocation(String location);

    public abstract void setBadge(String badge);

    public abstract void setTime(String time);

    public abstract void setWriter(UserProfile writer);

    public abstract void setLikeCount(int likeCount);

    /**
     * Default-component overload; root and attachToRoot are forwarded as given.
     */
    public static BrandCardBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandCardBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object createComponent) {
        // With attachToRoot false and a non-null root, the card gets root's layout params but
        // stays detached, which is what a list adapter needs.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_brand_talk, root, attachToRoot,
                createComponent);
    }
}
