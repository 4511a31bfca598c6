/*
 * Declares view handles and two string variables, title and time, for a notice list item, with
 * inflate() overloads that build it from item_brand_talk_notice. The parent and attachToParent are
 * passed through, so a caller can inflate with the parent's layout parameters without adding the
 * view to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBrandTalkNoticeBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout content;
    public final View divider;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Backing fields for the two variables; how the abstract setters fill them is left to the
     * subclass.
     */
    protected String title;
    protected String time;

    /**
     * The parameter order is not the field order (titleText comes before timeText here), so
     * subclasses have to follow this list.
     */
    protected ItemBrandTalkNoticeBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            LinearLayout content,
            TextView titleText,
            TextView timeText,
            View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.content = content;
        this.titleText = titleText;
        this.timeText = timeText;
        this.divider = divider;
    }

    public static ItemBrandTalkNoticeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBrandTalkNoticeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // With attachToParent false the returned root is not added to parent, though parent still
        // supplies layout parameters.
        return (ItemBrandTalkNoticeBinding) inflateInternal(inflater, com.fw.ssoldot.R.layout.item_brand_talk_notice, parent, attachToParent, component);
    }

    public abstract void setTime(String Time);

    public abstract void setTitle(String Title);
}
