/*
 * Gives the bookmark row binding its view references. A static table maps each layout id to a
 * slot. mapBindings fills an 18-slot array from the inflated tree. The private constructor hands
 * slots 1 to 17 to the superclass and keeps slot 0 as the root. No variables are bound, so the
 * only state is mDirtyFlags, read and written under the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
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

/**
 * Binds a bookmark item layout with no bound variables. It only holds references to its views.
 */
public class ItemBookmarkItemBindingImpl extends ItemBookmarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Each slot number here must equal the bindings index
     * the constructor casts, or a view lands in the wrong field or the cast throws.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bookmark_item, 1);
        sViewsWithIds.put(R.id.ll_line_item_image, 2);
        sViewsWithIds.put(R.id.thumbnail_image, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.brand_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.ll_item_price, 7);
        sViewsWithIds.put(R.id.tv_item_auction_price_info, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.ll_user_profile, 10);
        sViewsWithIds.put(R.id.attachment_image, 11);
        sViewsWithIds.put(R.id.nickname_text, 12);
        sViewsWithIds.put(R.id.cl_bookmark_empty, 13);
        sViewsWithIds.put(R.id.ll_bookmark_empty_view, 14);
        sViewsWithIds.put(R.id.iv_bookmark_empty, 15);
        sViewsWithIds.put(R.id.tv_bookmark_empty, 16);
        sViewsWithIds.put(R.id.extra_layout, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemBookmarkItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus ids 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order. For example,
     * R.id.cl_bookmark_empty maps to slot 13, and bindings[13] is the first view passed up.
     */
    private ItemBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[15]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[14]
                , (LinearLayout) bindings[7]
                , (CardView) bindings[2]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The layout's binding tag is removed from the root first; setRootTag then stores this
        // binding on the root view so the library can find it from that view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds nothing and only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single full-rebind bit. With no variables, a rebind only clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Nothing is bound. This just consumes the pending flags so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable ids here, so every id is reported as unknown by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
