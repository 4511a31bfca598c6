/*
 * Binds the item_banner layout and exposes its root ConstraintLayout, image and text views as
 * final fields. The title and subtitle setters are left to a concrete subclass. Callers get an
 * instance from inflate, which goes through inflateWithComponent to ViewDataBinding's
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class BannerItemBinding extends ViewDataBinding {
    /**
     * These hold the values last passed to the abstract setters; this class only declares them,
     * and a subclass decides when they reach the views.
     */
    protected String subtitle;
    protected String title;

    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout layout, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layout;
        this.bannerImage = imageView;
        this.bannerText = textView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    /**
     * Uses DataBindingUtil's default component, so this call equals inflateWithComponent with that
     * component.
     */
    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object componentRoot) {
        return ((BannerItemBinding) inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, componentRoot));
    }

    public final ConstraintLayout rootLayout;
    public final ImageView bannerImage;
    public final TextView bannerText;
}
