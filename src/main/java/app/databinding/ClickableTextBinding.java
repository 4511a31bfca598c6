/*
 * Declares the view references and bindable state for a clickable row made of an icon, a container
 * and a text view; a concrete subclass implements the four setters and applies selected, title,
 * subtitle and the click listener to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    /**
     * These hold the values last passed to the abstract setters below.
     */
    protected boolean selected;
    protected String subtitle;
    protected String title;
    protected View.OnClickListener clickListener;

    protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   android.widget.ImageView iconView, LinearLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.textView = textView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final android.widget.ImageView iconView;
    public final LinearLayout container;
    public final TextView textView;
}
