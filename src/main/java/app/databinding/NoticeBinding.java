/*
 * Binds a notice item with a title and a time; both values and all views are held in
 * ItemBrandTalkNoticeBinding. Here setTime uses bit 0x1 and setTitle uses bit 0x2. executeBindings
 * writes titleText under mask 0x6 and timeText under mask 0x5, and the 0x4 bit from invalidateAll
 * is in both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeBinding extends ItemBrandTalkNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    
    static {
        // Slots 3 and 4 come from these ids; the root at 0 and the two text views at 1 and 2 are
        // placed by mapBindings from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_notice, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_line, 4);
    }
    
    public NoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        // Every view used comes from the superclass, so this class adds no view field of its own.
        this.content.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 belongs to the title; giving it setTime's 0x1 would make the time setter
            // rewrite the title view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    public void setTime(@Nullable String time) {
        this.time = time;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter that runs during the pass from losing its
            // bit.
            mDirtyFlags = 0;
        }
        java.lang.String time = this.time;
        java.lang.String title = this.title;
        // For example, after invalidateAll the flags are 0x4, which matches both masks, so both
        // texts are written even if neither setter was called.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so title and time must be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
