/*
 * Connects two callbacks to a list screen: counts goes to the ControlBar and items to the
 * ListBoard, both views held by ListBoardBinding. Setters store the callback, set bit 0x1 or 0x2
 * and request a rebind. executeBindings then hands the current callback to the static helpers
 * ControlBar.setOnSelectListener and ListBoard.bindListener whenever that helper's bit or the
 * full-rebind bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBoard;

public class ListPanelBinding extends ListBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.empty_layout, 3);

    }

    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public ListPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the board and control bar at 1 and 2 from the layout, and
        // empty_layout at 3 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 /*numBindings*/, sIncludes, sViewsWithIds));
    }

    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ControlBar) bindings[2], (LinearLayout) bindings[3], (ListBoard) bindings[1]
        );
        // The control bar is given the marker tag "fixed" instead of having its tag cleared like
        // the other views.
        this.categoryView.setTag("fixed");
        this.board.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(@Nullable ResultCallback<Integer> count) {
        // The parameter is stored in the field counts, which executeBindings reads back into the
        // local count.
        this.counts = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable ResultCallback<ListEvent> items) {
        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a callback set while this pass runs is picked up by
            // the next one.
            mDirtyFlags = 0;
        }
        final ResultCallback<Integer> count = this.counts;
        final ResultCallback<ListEvent> items = this.items;
        // Only helpers whose mask overlaps the taken bits are called. For example, setItems alone
        // leaves 0x2, which matches 0x6 but not 0x5, so only the board is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            ControlBar.setOnSelectListener(this.categoryView, count);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ListBoard.bindListener(this.board, items);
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
            // Bit 0x4 is in both masks, so the next pass hands both callbacks over again,
            // including any that are still null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so callbacks reach the views only through setCount and
        // setItems.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
