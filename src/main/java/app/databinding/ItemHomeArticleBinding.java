/*
 * Declares view handles for a home article list item, a title text and a thumbnail, plus two
 * string variables, and builds instances from item_home_article_item via two inflate() overloads.
 * The parent and attachToParent are passed through to inflation unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeArticleBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView thumbnail;

    /**
     * Variable storage written by the subclass's implementation of the abstract setters; both
     * start as null.
     */
    protected String title;
    protected String time;

    /**
     * The parameter order differs from field order (thumbnail before titleText), so subclasses
     * have to pass views accordingly.
     */
    protected ItemHomeArticleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            ImageView thumbnail,
            TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    public static ItemHomeArticleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // The cast relies on the runtime returning a binding of this type for the given layout.
        return (ItemHomeArticleBinding) inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_article_item, parent, attachToParent, component);
    }

    public abstract void setTime(String Time);

    public abstract void setTitle(String Title);

}
