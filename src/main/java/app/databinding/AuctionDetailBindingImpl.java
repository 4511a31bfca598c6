/*
 * Binds the auction detail screen, where forty-two views are looked up by id and the caption is
 * the only bound value. The constructor maps the views into a 43-slot array, passes them to the
 * superclass in slot order, registers on the root and schedules a full pass. setCaption stores the
 * string, marks bit 0x2 and requests a rebind, while invalidateAll sets 0x1. executeBindings takes
 * and clears the bits under the lock and writes the caption to captionText when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds activity_item_auction_detail: the views of AuctionDetailBinding, found by id; the caption goes into captionText.
 */
public class AuctionDetailBindingImpl extends AuctionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
     * mapBindings finds by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.bookmark_button, 5);
        sViewsWithIds.put(R.id.more_button, 6);
        sViewsWithIds.put(R.id.image_view4, 7);
        sViewsWithIds.put(R.id.image_view5, 8);
        sViewsWithIds.put(R.id.image_view6, 9);
        sViewsWithIds.put(R.id.image_view7, 10);
        sViewsWithIds.put(R.id.image_view8, 11);
        sViewsWithIds.put(R.id.header_layout, 12);
        sViewsWithIds.put(R.id.talk_button, 13);
        sViewsWithIds.put(R.id.talk_list_button, 14);
        sViewsWithIds.put(R.id.bid_layout, 15);
        sViewsWithIds.put(R.id.closed_layout, 16);
        sViewsWithIds.put(R.id.bottom_button_layout, 17);
        sViewsWithIds.put(R.id.auction_price_layout, 18);
        sViewsWithIds.put(R.id.direct_price_layout, 19);
        sViewsWithIds.put(R.id.bid_button_layout, 20);
        sViewsWithIds.put(R.id.bid_button, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.bid_text, 23);
        sViewsWithIds.put(R.id.price_label, 24);
        sViewsWithIds.put(R.id.price_text, 25);
        sViewsWithIds.put(R.id.direct_price_label, 26);
        sViewsWithIds.put(R.id.direct_price_text, 27);
        sViewsWithIds.put(R.id.caption_text, 28);
        sViewsWithIds.put(R.id.text_view7, 29);
        sViewsWithIds.put(R.id.text_view8, 30);
        sViewsWithIds.put(R.id.text_view9, 31);
        sViewsWithIds.put(R.id.new_talk_badge, 32);
        sViewsWithIds.put(R.id.owner_new_talk_badge, 33);
        sViewsWithIds.put(R.id.direct_bid_button, 34);
        sViewsWithIds.put(R.id.view4, 35);
        sViewsWithIds.put(R.id.view5, 36);
        sViewsWithIds.put(R.id.view6, 37);
        sViewsWithIds.put(R.id.view7, 38);
        sViewsWithIds.put(R.id.view8, 39);
        sViewsWithIds.put(R.id.view9, 40);
        sViewsWithIds.put(R.id.view10, 41);
        sViewsWithIds.put(R.id.view11, 42);
    }

    /**
     * All bits are set at creation, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public AuctionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 is one slot for the root plus the 42 id'd views numbered 1 to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private AuctionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout for its slot, or construction
        // throws ClassCastException; the argument order follows the superclass constructor.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[32]
            , (View) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            , (View) bindings[36]
            , (View) bindings[37]
            , (View) bindings[38]
            , (View) bindings[39]
            , (View) bindings[40]
            , (View) bindings[41]
            , (View) bindings[42]);
        // Clears the binding tag on the root that mapBindings used to locate it.
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, so the caption is written on the first pass even if
        // setCaption is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any pending 0x2, and nothing is lost because 0x1
            // alone also writes the caption.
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
    public void setCaption(String caption) {
        // The field is written before the flag, so the pass that sees 0x2 reads the new value.
        this.caption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Only schedules a pass; no property-change notification is sent here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setCaption arriving during the pass
            // sets 0x2 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the full rebind that invalidateAll requests, 0x2 a new caption.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setCaption before the first pass leaves the flags at 0x3, the mask matches
            // once, and the text is set a single time with the latest caption.
            BindingAdapters.setText(this.captionText, caption);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
