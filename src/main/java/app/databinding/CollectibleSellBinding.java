package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Abstract base for a sell item layout with three image slots, three layouts and eight text views.
 */
public abstract class CollectibleSellBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * Bindable fields use a "Text" suffix but are set by setPrice, setName, setSeller and
     * setStatus.
     */
    @Bindable
    protected String priceText;
    @Bindable
    protected String nameText;
    @Bindable
    protected String sellerText;
    @Bindable
    protected String statusText;

    /**
     * Argument order must match the concrete binding's call; views of the same type can be swapped
     * without a compile error.
     */
    protected CollectibleSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        , android.widget.TextView extraText
        , android.widget.TextView badgeText
        , android.widget.TextView footerText
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setPrice(@Nullable String price);
    public abstract void setName(@Nullable String name);
    public abstract void setSeller(@Nullable String seller);
    public abstract void setStatus(@Nullable String status);
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Shortcut that passes the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CollectibleSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_collectible_sell; attachToRoot has the usual LayoutInflater meaning, and
        // root may be null.
        return ViewDataBinding.<CollectibleSellBinding>inflateInternal(inflater, R.layout.item_collectible_sell, root, attachToRoot, component);
    }

}
