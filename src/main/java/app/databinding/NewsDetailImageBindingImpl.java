/*
 * Exposes a ViewPager, a page-count text and a TabLayout for NewsDetailImageBinding, with a
 * ConstraintLayout root held privately. The constructor maps four slots, clears the root tag,
 * registers the binding and schedules a first pass, which only resets the dirty flag.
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
 * This layout has no bound variables; only the full-rebind bit 1 exists.
 */
public class NewsDetailImageBindingImpl extends NewsDetailImageBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot the private constructor reads: pager at 1, page count at 2, tabs
        // at 3.
        sViewsWithIds.put(com.fw.ssoldot.R.id.vp_item_image, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_page_count, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tl_news_detail, 3);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * -1 sets every bit, so a pass counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public NewsDetailImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots; slot 0 is the root, found by tag, and slots 1 to 3 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsDetailImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass wants the tabs, the text and the pager in that order, which is slots 3, 2
        // and 1.
        super(bindingComponent, view, 0, (TabLayout) objArr[3], (TextView) objArr[2], (ViewPager) objArr[1]);
        // The superclass takes no root field, so the root is kept here only to clear its tag.
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Called last so the scheduled pass finds every field and the root tag in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, and only to make hasPendingBindings report true until the first
            // pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll and executeBindings.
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
            // Nothing is bound; clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; no variable id exists for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no field is observed.
        return false;
    }
}
