/*
 * Binds a row view with an icon, a brand container and seven text views, plus seven variables:
 * three strings, an int, two booleans and a click listener. No inflate method or layout is tied to
 * it here. Every variable is set through an abstract setter whose behaviour lies in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBindingBase extends ViewDataBinding {

    public final LinearLayout brandContainer;

    public final ImageView icon;

    public final LinearLayout iconLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footer;

    public final TextView valueText;

    public final TextView viewText;

    public final TextView statusText;

    public final TextView extraText3;

    protected String title;

    /**
     * An int, unlike the string variables; setCount's parameter carries the same name.
     */
    protected int subtitle;

    protected String hint;

    protected String value;

    /**
     * May stay null; this class never attaches it to any view, so clicks depend entirely on the
     * subclass's setClickHandler.
     */
    protected View.OnClickListener clickListener;

    protected boolean checked;

    protected boolean enabled;

    /**
     * The ten views are matched by position, and seven share the TextView type, so argument order
     * is the only thing tying each field to its view.
     */
    protected CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout brandContainer, ImageView icon, LinearLayout iconLayout,
                                     TextView titleText, TextView subtitleText, TextView footer,
                                     TextView valueText, TextView viewText, TextView statusText,
                                     TextView extraText3) {

        super(_bindingComponent, _root, _localFieldCount);
        this.brandContainer = brandContainer;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.valueText = valueText;
        this.viewText = viewText;
        this.statusText = statusText;
        this.extraText3 = extraText3;
    }

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public abstract void setUserName(String title);

    public abstract void setCount(int subtitle);

    public abstract void setBadgeVisible(boolean checked);

    public abstract void setLabelVisible(boolean enabled);

    public abstract void setName(String hint);

    public abstract void setDate(String value);
}
