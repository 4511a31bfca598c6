/*
 * Maps a product list item onto ItemBindingBase without binding any data to it. The item covers
 * the image, sell status, brand, title, seller, like checkbox and counts, and auction and sale
 * prices. The constructor marks one pass pending, and executeBindings only clears that flag,
 * because no expression writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ItemBinding
        extends ItemBindingBase {
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 1.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ItemBinding(DataBindingComponent root, View view) {
        // 21 slots: only slot 0, the root layout, has no id entry and is matched by tag, while 1
        // to 20 come from sViewsWithIds.
        this(root, view, ViewDataBinding.mapBindings(root, view, 21, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent root, View view, Object[] objectArr) {
        // The order of these casts must match the superclass constructor's parameters. A slot
        // index paired with the wrong type fails with ClassCastException when the layout is bound.
        super(
                root, view, 0
                , (CheckBox)objectArr[12]
                , (ConstraintLayout)objectArr[0]
                , (ImageView)objectArr[3]
                , (ImageView)objectArr[2]
                , (ImageView)objectArr[13]
                , (ImageView)objectArr[9]
                , (LinearLayout)objectArr[17]
                , (LinearLayout)objectArr[1]
                , (LinearLayout)objectArr[8]
                , (LinearLayout)objectArr[11]
                , (TextView)objectArr[19]
                , (TextView)objectArr[18]
                , (TextView)objectArr[5]
                , (TextView)objectArr[7]
                , (TextView)objectArr[15]
                , (TextView)objectArr[14]
                , (TextView)objectArr[4]
                , (TextView)objectArr[20]
                , (TextView)objectArr[6]
                , (TextView)objectArr[10]
                , (View)objectArr[16]
        );
        // Clears the lookup tag on the root after mapping.
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices into the array that mapBindings returns.
        // Changing an index here without matching the constructor's casts hands the wrong view to
        // a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.iv_item_img, 2);
        sViewsWithIds.put(R.id.iv_img_more, 3);
        sViewsWithIds.put(R.id.tv_item_sell_status, 4);
        sViewsWithIds.put(R.id.tv_brand_name, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
        sViewsWithIds.put(R.id.ll_item_info, 8);
        sViewsWithIds.put(R.id.iv_user_img, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.ll_item_like_comment, 11);
        sViewsWithIds.put(R.id.cb_like, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.tv_item_like_count, 14);
        sViewsWithIds.put(R.id.tv_item_comment_count, 15);
        sViewsWithIds.put(R.id.view_like, 16);
        sViewsWithIds.put(R.id.ll_auction_price, 17);
        sViewsWithIds.put(R.id.tv_auction_price_info, 18);
        sViewsWithIds.put(R.id.tv_auction_price, 19);
        sViewsWithIds.put(R.id.tv_sell_price, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
