/*
 * Fills ListItemDetailInfoBinding from an inflated list_item_detail_info tree. Six images, six
 * rows, eight text views and a divider are found by id and passed up in slot order from 1 to 21.
 * The root in slot 0 is not kept; only its tag is cleared. With no variables there is nothing to
 * write, so executeBindings just clears the dirty flag.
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

/**
 * Binds list_item_detail_info: the views of ListItemDetailInfoBinding, found by id; nothing is bound to them.
 */
public class ItemBrandListBinding extends ListItemDetailInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-one ids map to slots 1 through 21; with the root at 0, that makes the array of 22
        // passed to mapBindings. Adding an id needs a new slot number, a larger count and a
        // matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_brand_image1, 1);
        sViewsWithIds.put(R.id.iv_brand_image2, 2);
        sViewsWithIds.put(R.id.iv_brand_image3, 3);
        sViewsWithIds.put(R.id.icon_four, 4);
        sViewsWithIds.put(R.id.icon_five, 5);
        sViewsWithIds.put(R.id.icon_six, 6);
        sViewsWithIds.put(R.id.row_one, 7);
        sViewsWithIds.put(R.id.row_two, 8);
        sViewsWithIds.put(R.id.row_three, 9);
        sViewsWithIds.put(R.id.row_four, 10);
        sViewsWithIds.put(R.id.row_five, 11);
        sViewsWithIds.put(R.id.row_six, 12);
        sViewsWithIds.put(R.id.tv_brand_name1, 13);
        sViewsWithIds.put(R.id.tv_brand_name2, 14);
        sViewsWithIds.put(R.id.tv_brand_name3, 15);
        sViewsWithIds.put(R.id.tv_brand_name4, 16);
        sViewsWithIds.put(R.id.label_three, 17);
        sViewsWithIds.put(R.id.value_three, 18);
        sViewsWithIds.put(R.id.label_four, 19);
        sViewsWithIds.put(R.id.value_four, 20);
        sViewsWithIds.put(R.id.divider, 21);
    }

    private long mDirtyFlags = -1L;

    public ItemBrandListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemBrandListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go up in slot order starting at 1. The superclass receives twenty-one
        // views and no root, since slot 0 is skipped.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (View) bindings[21]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returning false for every id means this binding never accepts a layout variable passed
     * through the generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change ever calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
