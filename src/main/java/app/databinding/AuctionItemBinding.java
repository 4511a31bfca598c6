/*
 * Binds seven String values to text views of an auction-style list item. A bit mask records which
 * values changed, so each rebind pass touches only the affected views. Each setter stores its
 * value, sets its own bit in mDirtyFlags, notifies listeners and asks for a rebind.
 * executeBindings later snapshots and clears the mask under the same lock and pushes the strings
 * through BindingAdapters.setText. invalidateAll sets the 0x80 bit, which every mask in
 * executeBindings includes, so a full pass refreshes every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class AuctionItemBinding extends ItemCollectibleAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots 9 to 17 in the
     * array mapBindings fills; slots 1 to 8 hold the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 9);
        sViewsWithIds.put(R.id.iv_item_img, 10);
        sViewsWithIds.put(R.id.iv_img_more, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.ll_item_info, 13);
        sViewsWithIds.put(R.id.iv_user_img, 14);
        sViewsWithIds.put(R.id.ll_item_like_comment, 15);
        sViewsWithIds.put(R.id.ll_auction_price, 16);
        sViewsWithIds.put(R.id.tv_auction_price_info, 17);
    }
    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll replaces it with
     * 0x80; bits 0x1 through 0x40 belong one each to the seven setters.
     */
    private long mDirtyFlags = -1;

    public AuctionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: slot 0 for the root plus slots 1 to 17 for the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AuctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding markers that mapBindings read from these views; setRootTag afterwards
        // records this binding on the root view.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.categoryView.setTag(null);
        this.locationView.setTag(null);
        this.countView.setTag(null);
        this.extraView.setTag(null);
        this.dateView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any pending per-variable bits are replaced by 0x80, which
        // every guard in executeBindings also tests.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public void setTitle(String title) {
        this.title = title;
        // The field is written before the bit is set under the lock that executeBindings also
        // takes, so a pass that sees the bit also sees the new value.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs registered property-change listeners under this numeric
        // id; requestRebind then schedules an executeBindings pass rather than running one at
        // once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPrice(String price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setCategory(String category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setStatus(String status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setLocation(String date) {
        this.location = date;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setCount(String count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter that runs after this point
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countString = count;
        java.lang.String priceString = price;
        java.lang.String titleString = title;
        java.lang.String subtitleString = location;
        java.lang.String locationString = subtitle;
        java.lang.String categoryString = category;
        java.lang.String statusString = status;
        // each mask is a variable's own dirty bit plus the invalidate-all bit 0x80
        boolean countNonEmpty = (dirtyFlags & 0x81L) != 0;
        boolean priceNonEmpty = (dirtyFlags & 0x82L) != 0;
        boolean titleNonEmpty = (dirtyFlags & 0x84L) != 0;
        boolean subtitleNonEmpty = (dirtyFlags & 0x90L) != 0;
        boolean locationNonEmpty = (dirtyFlags & 0xa0L) != 0;
        boolean statusNonEmpty = (dirtyFlags & 0xc0L) != 0;

        // Example: after setCategory sets 0x8, 0x8 & 0x88 is nonzero, so statusView and extraView
        // both receive the category string.
        if ((dirtyFlags & 0x88L) != 0) {
            app.adapters.BindingAdapters.setText(this.statusView, categoryString);
            app.adapters.BindingAdapters.setText(this.extraView, categoryString);
        }
        // Example: after only setTitle, dirtyFlags is 0x4; 0x4 & 0x84 = 0x4, so priceView receives
        // the title, while 0x4 & 0xc0 = 0 leaves countView untouched.
        if (titleNonEmpty) {
            app.adapters.BindingAdapters.setText(this.priceView, titleString);
        }
        if (statusNonEmpty) {
            app.adapters.BindingAdapters.setText(this.countView, priceString);
        }
        if (locationNonEmpty) {
            app.adapters.BindingAdapters.setText(this.categoryView, locationString);
        }
        if (countNonEmpty) {
            app.adapters.BindingAdapters.setText(this.locationView, statusString);
        }
        if (subtitleNonEmpty) {
            app.adapters.BindingAdapters.setText(this.dateView, subtitleString);
        }
        if (priceNonEmpty) {
            app.adapters.BindingAdapters.setText(this.tagView, countString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here; values arrive only through the typed setters, so
        // every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
        return false;
    }
}
