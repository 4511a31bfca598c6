/*
 * Applies three variables to a three-view layout: the selected flag sets the overlay image's
 * rotation, the icon goes to the rounded image and the click listener goes on the overlay. Each
 * setter stores its value, sets its dirty bit under the lock, notifies property listeners and
 * requests a rebind. executeBindings then copies and clears the flags and updates only the views
 * whose masks match.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.adapters.BindingAdapters;

/**
 * A rounded icon with an overlay image that rotates by selection and carries the click listener.
 */
public class IncludeSellImageBindingImpl extends IncludeSellImageBinding {

    /**
     * There are no includes and no id-only views, so all three slots come from the layout's
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView2;

    /**
     * All bits are set at first, so every mask matches; the constructor's invalidateAll narrows
     * this to 0x8.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public IncludeSellImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the RelativeLayout root at 0, the rounded image at 1 and the overlay
        // ImageView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private IncludeSellImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
        );
        this.roundedImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bits: 0x1 listener, 0x2 selected, 0x4 icon and 0x8 all; each mask below pairs one
            // field bit with 0x8.
            dirtyFlags |= 0x2L;
        }
        // The value is stored and marked dirty before listeners are notified and a rebind is
        // requested; the views change only in the next executeBindings pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs after this point leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean selected = this.selected;
        android.graphics.drawable.Drawable icon = this.icon;
        float mboundView2Rotation = 0f;

        if ((dirtyFlags & 0xaL) != 0) {

                if ((dirtyFlags & 0xaL) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read selected ? 0f : 45f
                mboundView2Rotation = ((selected) ? (0f) : (45f));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // View.setRotation exists only from API 11, so older builds keep the default rotation.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setRotation(mboundView2Rotation);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The drawable goes to the rounded view at index 1, not to the overlay, and may be
            // null.
            BindingAdapters.setImageDrawable(this.roundedImage, icon);
        }
        // 0x9 pairs the listener bit 0x1 with the invalidate-all bit 0x8, so the listener is set
        // again after invalidateAll even if it has not changed.
        if ((dirtyFlags & 0x9L) != 0) {
            // The click target is the overlay image, not the root layout.
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks, 0xa, 0xc and 0x9, so the next pass rewrites the
                // rotation, the drawable and the listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
