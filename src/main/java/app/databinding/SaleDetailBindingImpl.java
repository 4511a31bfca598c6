/*
 * Binds the sale detail screen, and is the only binding here that writes to its views. Each of the
 * three string setters stores its value, sets its own dirty bit under the lock and requests a
 * rebind. executeBindings later copies and clears the flags and pushes only the changed strings
 * through BindingAdapters.setText. Bit 0x1 is the sale status, 0x2 the talk button text, 0x4 the
 * price and 0x8 the full pass, so several setter calls before a pass merge into one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fw.ssoldot.R;

/**
 * Binds activity_item_sale_detail: the views of ActivitySaleDetailBinding, found by id; the sale status, talk button
 * text and price are set into their text views.
 */
public class SaleDetailBindingImpl extends ActivitySaleDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 23 match the casts in the constructor; slot 0 is the ConstraintLayout root,
        // passed as container.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.new_talk_badge, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.more_button, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.sale_status_text, 9);
        sViewsWithIds.put(R.id.talk_button_text, 10);
        sViewsWithIds.put(R.id.price_view, 11);
        sViewsWithIds.put(R.id.divider_bottom, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.tag_line, 14);
        sViewsWithIds.put(R.id.tag_background, 15);
        sViewsWithIds.put(R.id.divider_top, 16);
        sViewsWithIds.put(R.id.section_divider, 17);
        sViewsWithIds.put(R.id.button_line, 18);
        sViewsWithIds.put(R.id.footer_divider, 19);
        sViewsWithIds.put(R.id.spacer_bottom, 20);
        sViewsWithIds.put(R.id.talk_button, 21);
        sViewsWithIds.put(R.id.bookmark_button, 22);
        sViewsWithIds.put(R.id.loading_view, 23);
    }

    /**
     * This -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SaleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SaleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (ImageView) bindings[22]
            , (View) bindings[23]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any single bits are dropped. 0x8 alone is enough because
            // every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
    public void setSaleStatus(String saleStatus) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        // executeBindings reads the field after taking its own locked copy of the flags.
        this.mSaleStatus = saleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTalkButtonText(String talkButtonText) {
        this.mTalkButtonText = talkButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        this.mPrice = price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A setter that runs during the pass
            // therefore sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x8 is the full rebind that invalidateAll requests.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.saleStatusText, mSaleStatus);
        }
        // Example: calling setPrice and then setSaleStatus before a pass leaves 0x5. 0x5 & 0x9 =
        // 0x1 sets the status, 0x5 & 0xa = 0 skips the talk button, and 0x5 & 0xc = 0x4 sets the
        // price.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.talkButtonText, mTalkButtonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.priceView, mPrice);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the three values can only be set through their typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
