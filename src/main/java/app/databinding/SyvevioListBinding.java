/*
 * Binds a title and three boolean states to a list screen: the title text, plus the visibility of
 * a RelativeLayout, the SwipeRefreshLayout and the RecyclerView. Each setter stores a value, sets
 * a dirty bit and requests a rebind. executeBindings swaps the bits out under the lock and updates
 * only the views whose mask matches, with 0x10 as the full-refresh bit. Each boolean maps to
 * VISIBLE when true and GONE when false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BindingAdapters;

public class SyvevioListBinding extends FragmentBrandDetailSyvevioBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;

    /**
     * All ones until the constructor's invalidateAll sets it to the full-refresh bit 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        // Only the RecyclerView at slot 5 is looked up by id; slots 0 to 4 come from binding tags.
        viewIds.put(com.fw.ssoldot.R.id.rv_syvevio, 5);
    }

    public SyvevioListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private SyvevioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.relativeLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 is tested only by the title step, whose mask is 0x11.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.empty = loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean empty) {
        this.loading = empty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setError(boolean error) {
        this.error = error;
        synchronized(this) {
            // Bit 0x4 feeds only the SwipeRefreshLayout step, whose mask is 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; bits set by a setter after this point
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean loadingEmpty = this.loading;
        boolean errorEmpty = this.error;
        boolean emptyEmpty = this.empty;
        int loadingEmptyAndroidVisibilityVisibleViewGONE = 0;
        int errorEmptyAndroidVisibilityVisibleViewGONE = 0;
        int emptyEmptyAndroidVisibilityVisibleViewGONE = 0;

        // Mask 0x12 means bit 0x2 or a full refresh, and the field loading decides the
        // RecyclerView's visibility.
        if ((dirtyFlags & 0x12L) != 0) {

                if((dirtyFlags & 0x12L) != 0) {
                    if(loadingEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read loading ? View.VISIBLE : View.GONE
                loadingEmptyAndroidVisibilityVisibleViewGONE = ((loadingEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x14 means bit 0x4 or a full refresh; when error is true the SwipeRefreshLayout is
        // shown.
        if ((dirtyFlags & 0x14L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                    if(errorEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read error ? View.VISIBLE : View.GONE
                errorEmptyAndroidVisibilityVisibleViewGONE = ((errorEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 means bit 0x8 or a full refresh, driven by the field empty. For example, flags
        // of 0x8 skip the 0x12 and 0x14 blocks and only recompute and apply the RelativeLayout's
        // visibility.
        if ((dirtyFlags & 0x18L) != 0) {

                if((dirtyFlags & 0x18L) != 0) {
                    if(emptyEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read empty ? View.VISIBLE : View.GONE
                emptyEmptyAndroidVisibilityVisibleViewGONE = ((emptyEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.relativeLayout.setVisibility(emptyEmptyAndroidVisibilityVisibleViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null title is handed to BindingAdapters.setText as it is.
            BindingAdapters.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.swipeRefreshLayout.setVisibility(errorEmptyAndroidVisibilityVisibleViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView.setVisibility(loadingEmptyAndroidVisibilityVisibleViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any bit left set, including the initial all-ones value, means a pass is still
                // due.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone matches all four masks, 0x11,
                // 0x12, 0x14 and 0x18, so the next pass rewrites all four views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }
}
