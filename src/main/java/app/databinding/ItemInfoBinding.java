/*
 * Abstract binding for an info item layout. A subclass constructor hands it eight views: a
 * background image, a root layout, two inner linear layouts and four text views. It declares the
 * setters a subclass must implement to push a click listener, name, phone, company, title and step
 * into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * These protected m-prefixed fields are storage a subclass may use for values given to the
     * setters; which field each setter writes is up to the subclass.
     */
    protected String mName;
    protected String mPhone;
    protected int mStep;
    protected String mSociety;
    protected String mLabel;
    // views
    public final ImageView backgroundImage;
    public final RelativeLayout root;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView extraText;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, RelativeLayout root, LinearLayout topLayout, LinearLayout bottomLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.root = root;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    /**
     * These setters are only declared here, so nothing reaches the views until a concrete subclass
     * implements them and rebinds.
     */
    public abstract void setOnClickListener(android.view.View.OnClickListener onClickListener);
    public abstract void setName(String name);
    public abstract void setPhone(String phone);
    public abstract void setCompany(String company);
    public abstract void setTitle(String title);
    public abstract void setStep(int step);
}
