/*
 * Binds two icons, a selection state and a label color onto a row made of a relative layout, two
 * image views and a text view held by IconTextBinding. Setters store their value, set their bit
 * from the class comment under the lock and request a rebind; executeBindings snapshots and clears
 * the bits, then updates only the views whose masks match. The selection bit drives three outputs
 * at once: both icons' content descriptions and the label's text color, each chosen between two
 * resources. invalidateAll sets bit 3, which every mask includes, so the first pass, run from the
 * constructor, refreshes all views.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

/**
 * Flag bits: 0 from setRightIcon, 1 from setSelected, 2 from setLeftIcon, 3 full invalidation.
 */
public class ImageRowBinding extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private final RelativeLayout container;
    private long mDirtyFlags = -1L;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        // VIEW_IDS is null, so all four views are located through their binding tags into slots 0
        // to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Tags are cleared on all four bound views once they have been stored.
        this.mIconRight.setTag(null);
        this.mIconLeft.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLeftIcon(@Nullable Drawable leftIcon) {

        this.mLeftIcon = leftIcon;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {

        this.mSelected = selected;
        synchronized (this) {
            // Bit 1 feeds the 0xA mask that recomputes the content descriptions and the label
            // color.
            this.mDirtyFlags |= 1L << 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setRightIcon(@Nullable Drawable rightIcon) {

        this.mRightIcon = rightIcon;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        String stringValueGetRInstanceString;
        String leftIconContentString;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step keeps a setter called during this pass from
            // losing its bit.
            this.mDirtyFlags = 0L;
        }
        Drawable rightIcon = this.mRightIcon;
        boolean selected = this.mSelected;
        Drawable leftIcon = this.mLeftIcon;
        int itemColor = 0;
        String leftIconContent = null;

        // 0xA means the selection changed or a full refresh is due; for example selected true
        // resolves both descriptions to guide_on_boarding and the label color to white, while
        // false gives guide_using and dark.
        if ((dirtyFlags & 0xAL) != 0) {

            if ((dirtyFlags & 0xAL) != 0) {

                if (selected) {
                    dirtyFlags = (dirtyFlags | 32L) | 128L | 512L;
                } else {
                    dirtyFlags = (dirtyFlags | 16L) | 64L | 256L;
                }
            }

            // Strings and the color are read through the views' own resources, so they follow
            // those views' current configuration.
            Resources r = this.mIconRight.getResources();
            if (selected) {
                stringValueGetRInstanceString = r.getString(com.fw.ssoldot.R.string.guide_on_boarding);
            } else {
                stringValueGetRInstanceString = r.getString(com.fw.ssoldot.R.string.guide_using);
            }
            if (selected) {
                itemColor = ViewDataBinding.getColorFromResource(this.mLabel, com.fw.ssoldot.R.color.white);
            } else {
                itemColor = ViewDataBinding.getColorFromResource(this.mLabel, com.fw.ssoldot.R.color.dark);
            }
            if (selected) {
                leftIconContentString = this.mIconLeft.getResources().getString(com.fw.ssoldot.R.string.guide_on_boarding);
            } else {
                leftIconContentString = this.mIconLeft.getResources().getString(com.fw.ssoldot.R.string.guide_using);
            }
            leftIconContent = leftIconContentString;
        } else {
            // When the selection and full bits are clear both strings stay null, but they are only
            // applied under the same 0xA test below, so the nulls are never written.
            stringValueGetRInstanceString = leftIconContent;
        }

        if ((0xAL & dirtyFlags) != 0) {

            // Content descriptions are applied only when the reported build SDK level is at least
            // 4; the text color is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIconRight.setContentDescription(stringValueGetRInstanceString);
                this.mIconLeft.setContentDescription(leftIconContent);
            }
            this.mLabel.setTextColor(itemColor);
        }
        // 9 is the right icon bit or the full bit; 0xC below is the left icon bit or the full bit.
        if ((dirtyFlags & 9L) != 0) {
            BindingAdapters.setImageDrawable(this.mIconRight, rightIcon);
        }

        if ((dirtyFlags & 0xCL) != 0) {
            BindingAdapters.setImageDrawable(this.mIconLeft, leftIcon);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
