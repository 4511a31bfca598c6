/*
 * Binds two variables onto a scrolling layout with a custom action bar: a TabBarConfig passed to
 * Actionbar.attachController, and a title string shown in a TextView. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock, then updates only the views whose bits are set. Bit 0x8 stands
 * for a full invalidate and selects both updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

public class ActionBarScrollBinding extends UiDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the scroll view and the content view are found by id, at slots 3 and 4. The other
        // slots of the five-entry bindings array are filled from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.scrollView, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.content, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    @NonNull
    private final android.widget.TextView mTitle;
    /**
     * Bits for changes not yet applied: 0x2 title, 0x4 brand, 0x8 everything. Guarded by this
     * object's monitor because setters and executeBindings may run on different threads. Starts
     * nonzero, so work is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActionBarScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionBarScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[3]
        );

        // Clearing the tags after mapBindings removes the markers it used to find these views.
        this.actionbar.setTag(null);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);

        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBrand(@Nullable TabBarConfig Brand) {
        this.brand = Brand;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable FwViewModel Session) {
        // Stores the session without setting a dirty bit or requesting a rebind, so this call
        // alone refreshes no view.
        this.session = Session;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting inside the lock means a setter that runs during this pass
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final TabBarConfig brand = this.brand;

        // 0xc covers brand (0x4) or a full invalidate (0x8). After setTitle alone the flags are
        // 0x2: 0x2 & 0xc is 0, so the action bar is skipped, while 0x2 & 0xa is 2, so the text is
        // updated.
        if ((dirtyFlags & 0xcL) != 0) {
            Actionbar.attachController(actionbar, brand);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, title);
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
            // Assigns rather than ORs, replacing any per-variable bits, because 0x8 already
            // selects every view update.
            mDirtyFlags = 0x8L;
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
