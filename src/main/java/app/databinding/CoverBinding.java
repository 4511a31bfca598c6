/*
 * Shows or hides three buttons from two flags. setItemVisible controls the normal and sell buttons
 * together, and setCommunityVisible controls the community button alone. Each setter stores its
 * flag, marks its bit and requests a rebind. executeBindings then takes and clears the bits and
 * changes only the visibility whose bit was set; the other mapped views are handed to the base
 * class and never touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fw.ssoldot.R;

public class CoverBinding extends ActivityItemWriteSelectBinding  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 3 of the 7-slot array are the three buttons, found by tag, and slots 4 to 6
        // come from these IDs.
        SEARCH_INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_transparent, 4);
        VIEW_IDS.put(R.id.view_margin_bottom, 5);
        VIEW_IDS.put(R.id.cover_container, 6);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public CoverBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 7, SEARCH_INCLUDES, VIEW_IDS));
    }

    private CoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[4]
                );
        this.mDirtyFlags = -1;
        this.communityButton.setTag(null);
        this.normalButton.setTag(null);
        this.sellButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x4, the full-rebind bit, so the first pass applies both
        // current flags.
        invalidateAll();
    }

    @Override
    public void setItemVisible(boolean coverVisible) {
        this.itemVisible = coverVisible;
        synchronized(this) {
            // Bit 0x1 belongs to the item flag, 0x2 to the community flag, and 0x4 to a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setCommunityVisible(boolean marginVisible) {
        this.communityVisible = marginVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean coverVisible, marginVisible;
        int marginViewVISIBLEViewGONE = 0, coverVisibleViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are taken and cleared in one locked step, so a setter racing this pass marks
            // its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        coverVisible = this.itemVisible;
        marginVisible = this.communityVisible;
        // 0x5 is the item bit or the full bit. Example: setItemVisible(false) alone leaves 0x1,
        // which passes this test but not the 0x6 test, so the normal and sell buttons go GONE and
        // the community button is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= coverVisible ? 0x40L : 0x20L;
            }
            coverVisibleViewVISIBLEViewGONE = coverVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= marginVisible ? 0x10L : 0x8L;
            }
            marginViewVISIBLEViewGONE = marginVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.communityButton.setVisibility(marginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.normalButton.setVisibility(coverVisibleViewVISIBLEViewGONE);
            this.sellButton.setVisibility(coverVisibleViewVISIBLEViewGONE);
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
            // 4 falls inside both masks, 0x5 and 0x6, so all three buttons are updated.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
