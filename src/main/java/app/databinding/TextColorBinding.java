/*
 * Binds an enabled flag and a drawable onto a row of views. The drawable goes into an ImageView,
 * and the flag picks one text colour for four TextViews: the white resource when enabled and the
 * dark resource otherwise. Each setter records its own dirty bit, notifies observers and schedules
 * a rebind. executeBindings copies and clears the bits under the lock, looks up the colours only
 * when the flag changed or a full rebind is pending, and then writes only the view properties
 * those bits select.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class TextColorBinding extends DrawableToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 enabled, 0x2 drawable, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final ImageView box;
    private final TextView date;
    private final TextView footer;
    private final TextView subtitle;
    private final TextView title;

    public TextColorBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all found by layout tag since sViewsWithIds is null: root at 0, image at 1,
        // then title, subtitle, footer and date at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass; every bound view is kept in this class's own
        // final fields.
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.box = (ImageView) bindings[1];
        this.box.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.footer = (TextView) bindings[4];
        this.footer.setTag(null);
        this.date = (TextView) bindings[5];
        this.date.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter called during the pass sets
        // its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        boolean enabled = mEnabled;
        int dateAndroidColorValueWhiteDateAndroidColorValueDark = 0;
        android.graphics.drawable.Drawable drawable = mDrawable;
        int subtitleAndroidColorValueWhiteSubtitleAndroidColorValueDark = 0;
        int titleAndroidColorValueWhiteTitleAndroidColorValueDark = 0;
        int footerAndroidColorValueWhiteFooterAndroidColorValueDark = 0;

        // Mask 0x5 means enabled changed or a full rebind. Each colour is looked up through its
        // own TextView. Example: setEnabled(false) alone gives flags 0x1, so all four texts get
        // the dark colour and the image is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if (enabled) {
                // These branch bits go only into the local copy; mDirtyFlags is already zero.
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            if (enabled) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }

            // read enabled ? @color/white : @color/dark
            subtitleAndroidColorValueWhiteSubtitleAndroidColorValueDark = ((enabled) ? (ViewDataBinding.getColorFromResource(subtitle, com.fw.ssoldot.R.color.white)) : (ViewDataBinding.getColorFromResource(subtitle, com.fw.ssoldot.R.color.dark)));
            // read enabled ? @color/white : @color/dark
            dateAndroidColorValueWhiteDateAndroidColorValueDark = ((enabled) ? (ViewDataBinding.getColorFromResource(date, com.fw.ssoldot.R.color.white)) : (ViewDataBinding.getColorFromResource(date, com.fw.ssoldot.R.color.dark)));
            // read enabled ? @color/white : @color/dark
            titleAndroidColorValueWhiteTitleAndroidColorValueDark = ((enabled) ? (ViewDataBinding.getColorFromResource(title, com.fw.ssoldot.R.color.white)) : (ViewDataBinding.getColorFromResource(title, com.fw.ssoldot.R.color.dark)));
            // read enabled ? @color/white : @color/dark
            footerAndroidColorValueWhiteFooterAndroidColorValueDark = ((enabled) ? (ViewDataBinding.getColorFromResource(footer, com.fw.ssoldot.R.color.white)) : (ViewDataBinding.getColorFromResource(footer, com.fw.ssoldot.R.color.dark)));
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 means a drawable change or a full rebind. A null drawable is passed
            // straight to the adapter.
            ImageViewBindingAdapter.setImageDrawable(this.box, drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Guarded by the same 0x5 mask as the lookups, so the 0 values set at the top are
            // never applied.
            this.date.setTextColor(dateAndroidColorValueWhiteDateAndroidColorValueDark);
            this.footer.setTextColor(footerAndroidColorValueWhiteFooterAndroidColorValueDark);
            this.subtitle.setTextColor(subtitleAndroidColorValueWhiteSubtitleAndroidColorValueDark);
            this.title.setTextColor(titleAndroidColorValueWhiteTitleAndroidColorValueDark);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already passes both masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id here; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
