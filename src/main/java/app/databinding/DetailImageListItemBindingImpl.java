/*
 * Maps the image-list item's views into the binding's fields and binds no values, so a rebind only
 * clears its pending flag. The public constructor fills a five-slot array through mapBindings. The
 * private one casts the slots into the superclass fields, tags the root and calls invalidateAll.
 * That schedules a single pass, which executeBindings completes by zeroing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Image-list item with no bound variables; only the full-rebind bit 1 is used.
 */
public class DetailImageListItemBindingImpl extends DetailImageListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only views without binding expressions are listed here, each mapped from its id to a fixed
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_profile, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.vp_item_image, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_page_count, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tab_layout, 4);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public DetailImageListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root in 0 by tag, and ids in 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailImageListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass order is tab, page count, profile view, pager, so it differs from slot
        // order.
        super(bindingComponent, view, 0, (TabLayout) objArr[4], (TextView) objArr[3], (View) objArr[1], (ViewPager) objArr[2]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        // The root's tag is cleared once mapping is done, and setRootTag then marks the root view
        // as owned by this binding.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Called last, after every field is assigned, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and just marks a pending first pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply; resetting to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
