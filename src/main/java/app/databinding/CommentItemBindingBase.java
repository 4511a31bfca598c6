package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View references are final and set once; the protected state fields are written only by
 * subclasses, never here.
 */
public abstract class CommentItemBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView icon;

    public final LinearLayout iconLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView valueText;

    public final TextView extraText1;

    public final TextView extraText2;

    public final TextView extraText3;

    protected String title;

    protected String subtitle;

    protected String hint;

    protected String value;

    protected View.OnClickListener clickListener;

    protected boolean checked;

    protected boolean enabled;

    /**
     * Views are stored exactly as given, with no null checks; several adjacent TextView parameters
     * mean a swapped pair still compiles.
     */
    protected CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout container, ImageView icon, LinearLayout iconLayout,
                                     TextView titleText, TextView subtitleText, TextView hintText,
                                     TextView valueText, TextView extraText1, TextView extraText2,
                                     TextView extraText3) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
        this.extraText3 = extraText3;
    }

    /**
     * Abstract: each concrete binding decides how the listener, texts and flags reach the views.
     */
    public abstract void setClickHandler(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setChecked(boolean checked);

    public abstract void setEnabled(boolean enabled);

    public abstract void setHint(String hint);

    public abstract void setDate(String value);
}
