/*
 * Binds the collectible card. A static table maps eight view ids to slots 2 to 9, mapBindings
 * fills a 10-slot array, and the private constructor casts the slots into the superclass fields.
 * The only bound value is subtitle. setSubtitle sets flag 0x1 and invalidateAll sets 0x2.
 * executeBindings takes both under the lock and writes the subtitle to textView2 through
 * BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

/**
 * A status card whose only expression is the subtitle text at index 1.
 */
public class ItemHomeCollectibleItemBindingImpl extends ItemHomeCollectibleItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 are absent here because the root and the subtitle text view are found by their
     * binding tags, not by id.
     */
    private static final SparseIntArray viewIds;

    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.fw.ssoldot.R.id.cv_image, 2);
        viewIds.put(com.fw.ssoldot.R.id.iv_image, 3);
        viewIds.put(com.fw.ssoldot.R.id.tv_item_status, 4);
        viewIds.put(com.fw.ssoldot.R.id.ll_profile, 5);
        viewIds.put(com.fw.ssoldot.R.id.cv_profile, 6);
        viewIds.put(com.fw.ssoldot.R.id.iv_profile, 7);
        viewIds.put(com.fw.ssoldot.R.id.view_bottom_margin, 8);
        viewIds.put(com.fw.ssoldot.R.id.badge, 9);
    }

    public ItemHomeCollectibleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, textView2 at 1, and the ids at 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private ItemHomeCollectibleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is passed up as rootLayout and so is mapped as a bound view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[2]
                , (CardView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[8]
        , (View) bindings[9]
        );
        // Only the root and textView2 carry binding tags, so only those two are cleared; the other
        // views were found by id.
        this.root.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x1 is the subtitle and 0x2 is the invalidate bit, so mask 0x3 triggers on
            // either.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with this generated id before the rebind is queued.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears the flags under the lock so that a subtitle set during binding
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        // Read after the lock is released. If setSubtitle runs during this pass, it sets 0x1
        // again, so the next pass writes the newer value.
        java.lang.String subtitle = this.subtitle;

        // After setSubtitle alone the flags are 0x1, and 0x1 & 0x3 = 1, so the text is written.
        // Once the flags are cleared to 0, nothing is written until the next change.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null subtitle is handed to the adapter as is.
            BindingAdapters.setText(this.textView2, subtitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches mask 0x3, so a full invalidate rewrites the subtitle.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so subtitle can only be changed through setSubtitle, not the
        // generic variable path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
