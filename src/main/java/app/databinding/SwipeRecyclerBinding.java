/*
 * Binds two boolean flags to the visibility of a LinearLayout and a RecyclerView inside a root
 * ConstraintLayout. A second RecyclerView and a SwipeRefreshLayout are only passed to the
 * superclass. The setters cross over: setFirst stores into mSecond and sets bit 0x2, and setSecond
 * stores into mFirst and sets bit 0x1. executeBindings then maps mFirst to mTalkList's visibility
 * and mSecond to mLayout's, each only when its bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRecyclerBinding extends BrandDetailTalkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 0x1 for mFirst, 0x2 for mSecond, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, a RecyclerView at 1, the LinearLayout at 2, and the two id-mapped
        // views at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
        );
        this.mLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTalkList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFirst(boolean first) {
        // The value goes into mSecond, so it ends up controlling mLayout.
        this.mSecond = first;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setSecond(boolean second) {
        // The value goes into mFirst, so it ends up controlling mTalkList.
        this.mFirst = second;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        boolean first = mFirst;
        boolean second = mSecond;
        int secondViewVISIBLEViewGONE = 0;
        int firstViewGONEViewVISIBLE = 0;

        // Mask 0x5 means mFirst changed, through setSecond, or a full rebind. Example:
        // setSecond(false) leaves mFirst false and the flags at 0x1, so mTalkList becomes GONE and
        // mLayout is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            if (first) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read !first ? View.GONE : View.VISIBLE
            firstViewGONEViewVISIBLE = ((first) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 means mSecond changed, through setFirst, or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            if (second) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }


            // read second ? View.VISIBLE : View.GONE
            secondViewVISIBLEViewGONE = ((second) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // mLayout follows mSecond, so it changes after setFirst or a full rebind.
            this.mLayout.setVisibility(secondViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mTalkList follows mFirst, so it changes after setSecond or a full rebind.
            this.mTalkList.setVisibility(firstViewGONEViewVISIBLE);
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
            // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        // The views at slots 3 and 4 are found by resource id when mapBindings runs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.swipe_layout, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rv_talk_menu, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
