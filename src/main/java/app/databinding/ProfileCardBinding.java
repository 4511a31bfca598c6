/*
 * Declares handles for the views of a profile card (an avatar, icons, layouts and several text
 * views) and protected storage for eight variables: texts, an int label, a click listener and two
 * visibility flags. The views arrive already looked up through the protected constructor and are
 * stored in public final fields. The abstract setters are left to a subclass, which decides how
 * each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public final LinearLayout brandContainer;
    public final RoundedImageView avatar;
    public final ImageView imageView;
    public final ImageView icon;
    public final LinearLayout infoLayout;
    public final RelativeLayout headerLayout;
    public final TextView badgeText;
    public final TextView captionText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView shareText;
    public final TextView nameText;
    public final TextView viewText;
    public final TextView tagText;
    public final TextView titleText;

    /**
     * Variable storage filled by the subclass setters; strings start as null, the int as 0 and the
     * flags as false.
     */
    protected String headline;
    protected String subhead;
    protected String caption;
    protected String badge;
    protected int label;
    /**
     * Held as a listener object so the subclass can attach it to a view during binding.
     */
    protected View.OnClickListener onItemClick;
    protected boolean showBadge;
    protected boolean showLabel;

    /**
     * All fifteen views are passed in this exact order and stored one to one into the final
     * fields.
     */
    protected ProfileCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout brandContainer,
            RoundedImageView avatar,
            ImageView imageView,
            ImageView icon,
            LinearLayout infoLayout,
            RelativeLayout headerLayout,
            TextView badgeText,
            TextView captionText,
            TextView countText,
            TextView dateText,
            TextView shareText,
            TextView nameText,
            TextView viewText,
            TextView tagText,
            TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandContainer = brandContainer;
        this.avatar = avatar;
        this.imageView = imageView;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.countText = countText;
        this.dateText = dateText;
        this.shareText = shareText;
        this.nameText = nameText;
        this.viewText = viewText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    /**
     * Abstract setters; the mapping from each parameter to a stored field and a view is defined
     * only in the implementing subclass.
     */
    public abstract void setClickHandler(View.OnClickListener OnItemClick);

    public abstract void setName(String Badge);

    public abstract void setCount(int Caption);

    public abstract void setBadgeVisible(boolean ShowBadge);

    public abstract void setLabelVisible(boolean ShowLabel);

    public abstract void setLike(String Headline);

    public abstract void setDate(String Label);

    public abstract void setUserName(String Subhead);

}
