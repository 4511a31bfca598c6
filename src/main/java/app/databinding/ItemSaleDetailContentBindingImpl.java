/*
 * Connects the item_sale_detail_content views to their fields and pushes a single title string
 * into fifthTextView. The public constructor lets mapBindings collect the views, the private one
 * hands slots 1 to 16 to the superclass, and invalidateAll schedules the first pass. setTitle and
 * invalidateAll both set bit 0x1 and request a rebind. executeBindings then clears the bits and
 * writes the title.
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
 * Binds item_sale_detail_content: the views of ItemSaleDetailContentBinding, found by id; the title is bound to fifth_text_view.
 */
public class ItemSaleDetailContentBindingImpl extends ItemSaleDetailContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot from 1 to 16, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_brand_image1, 1);
        sViewsWithIds.put(R.id.iv_brand_image2, 2);
        sViewsWithIds.put(R.id.iv_brand_image3, 3);
        sViewsWithIds.put(R.id.iv_brand_image4, 4);
        sViewsWithIds.put(R.id.brand_layout, 5);
        sViewsWithIds.put(R.id.brand_layout1, 6);
        sViewsWithIds.put(R.id.brand_layout2, 7);
        sViewsWithIds.put(R.id.brand_layout3, 8);
        sViewsWithIds.put(R.id.brand_more_layout, 9);
        sViewsWithIds.put(R.id.sixth_linear_layout, 10);
        sViewsWithIds.put(R.id.brand_more_text, 11);
        sViewsWithIds.put(R.id.tv_brand_name1, 12);
        sViewsWithIds.put(R.id.tv_brand_name2, 13);
        sViewsWithIds.put(R.id.tv_brand_name3, 14);
        sViewsWithIds.put(R.id.tv_detail_content, 15);
        sViewsWithIds.put(R.id.fifth_text_view, 16);
    }

    /**
     * All bits start set, so hasPendingBindings reports true from creation. The constructor's
     * invalidateAll then narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSaleDetailContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemSaleDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: slots 1 to 4 are images, 5 to 10
        // are linear layouts and 11 to 16 are text views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks a pass as pending, so the title is written on the first pass even if setTitle is
        // never called.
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

    /**
     * The field is written before the flag is set and the rebind requested, so the scheduled pass
     * reads the new title.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No mask is checked, so every pass rewrites fifthTextView, including passes started only
        // by invalidateAll.
        app.adapters.BindingAdapters.setText(this.fifthTextView, title);
    }

    /**
     * No variable id is accepted, so the title can only be set through setTitle.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
