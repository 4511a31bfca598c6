/*
 * Binds the auction image info layout by finding fifteen views by id and passing them to the
 * parent constructor, which exposes them as typed fields. No data flows into these views: a rebind
 * only clears the dirty flag. Slot 6 is a carbon LinearLayout, not the platform class, so the
 * layout must declare that widget there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds item_auction_detail_image_info: the views of ItemAuctionDetailImageInfoBinding, found by id; nothing is bound to them.
 */
public class AuctionImageBinding extends ItemAuctionDetailImageInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot from 1 to 15; slot 0 is the root, which makes the array size 16
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.iv_clock, 2);
        sViewsWithIds.put(R.id.iv_profile, 3);
        sViewsWithIds.put(R.id.third_image_view, 4);
        sViewsWithIds.put(R.id.ll_auction_complete, 5);
        sViewsWithIds.put(R.id.ll_auction_status, 6);
        sViewsWithIds.put(R.id.ll_profile, 7);
        sViewsWithIds.put(R.id.tab_indicator, 8);
        sViewsWithIds.put(R.id.tv_image_count, 9);
        sViewsWithIds.put(R.id.tv_auction_status, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.fifth_text_view, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.vp_image, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public AuctionImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AuctionImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws a ClassCastException
        // while the binding is being constructed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (carbon.widget.LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TabLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (ViewPager) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }
}
