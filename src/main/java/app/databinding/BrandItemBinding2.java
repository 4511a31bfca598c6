/*
 * Binds a brand row: the title, a subtitle and two flags are pushed into an eight-slot layout
 * whose card, image and circle views are found by id. Each setter stores its value, sets its own
 * dirty bit and requests a rebind, while invalidateAll sets the full-refresh bit 0x10.
 * executeBindings turns highlighted into nameText's visibility and featured into the inner
 * container's visibility. It writes the title into two text views and the subtitle into a third.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

public class BrandItemBinding2 extends BrandItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_brand, 5);
        sViewsWithIds.put(R.id.iv_brand, 6);
        sViewsWithIds.put(R.id.view_circle, 7);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set, so a rebind is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public BrandItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ConstraintLayout root in slot 0 goes to the superclass; mRoot here is the
        // LinearLayout in slot 2, an inner container rather than the root view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[5], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[7]);
        this.brandImage.setTag(null);
        this.nameText.setTag(null);
        this.mRoot = (LinearLayout) bindings[2];
        this.mRoot.setTag(null);
        this.countText.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view-writing mask below includes 0x10, so this rewrites all views on the next
            // pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean version = highlighted;
        String version2 = subtitle;
        String version3 = title;
        boolean isItemsVisible = featured;
        boolean version_android_view_View_GONE = false;
        boolean isItemsVisible_android_view_View_GONE = false;
        int version_android_view_View_GONE1 = 0;
        int isItemsVisibleVRGONE = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // Bits 64 and 32 record which branch was taken, but nothing later tests them; the
                // same holds for 256 and 128 below.
                dirtyFlags |= version ? 64L : 32L;
            }
            version_android_view_View_GONE = version ? false : true;
            // Example: setHighlighted(false) sets 0x1, so the GONE flag becomes true and nameText
            // gets 8 (View.GONE); setHighlighted(true) gives 0 (View.VISIBLE).
            version_android_view_View_GONE1 = version_android_view_View_GONE ? 8 : 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isItemsVisible ? 256L : 128L;
            }
            isItemsVisible_android_view_View_GONE = isItemsVisible ? false : true;
            // featured drives the inner LinearLayout the same way: false hides it with 8 and true
            // shows it with 0.
            isItemsVisibleVRGONE = isItemsVisible_android_view_View_GONE ? 8 : 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same title string is written to both nameText and countText.
            BindingAdapters.setText(this.nameText, version3);
            BindingAdapters.setText(this.countText, version3);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setVisibility(version_android_view_View_GONE1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRoot.setVisibility(isItemsVisibleVRGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The subtitle is written only to categoryText; it has no visibility rule.
            BindingAdapters.setText(this.categoryText, version2);
        }
    }

    @Override
    public void setTitle(@Nullable final String brandName) {
        this.title = brandName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers get property id 23 here; the other setters use 24, 122 and 164. The view is
        // updated only on the next executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String description) {
        this.subtitle = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean showBrand) {
        // Only bit 0x1 is set, so the next pass touches only nameText's visibility unless other
        // bits are pending.
        this.highlighted = showBrand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setFeatured(boolean showMore) {
        // Bit 0x8 limits the next pass to the inner container's visibility.
        this.featured = showMore;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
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
