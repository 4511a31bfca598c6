/*
 * Binds a news-list layout to a title string and three boolean view states, and copies them into
 * the views on the next binding pass. Each setter stores its value, sets one bit in dirtyFlags
 * under the object lock, notifies observers and requests a rebind. executeBindings then takes and
 * clears the flags and updates only the views whose bits are set. invalidateAll replaces the flags
 * with a single bit that every update mask includes, which forces a full pass. The constructor
 * calls it, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class BrandNewsTabBinding extends NewsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the recycler view's resource id into slot 5 of the bindings array; mapBindings fills
     * the other slots itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_brand_news_tab, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    private final android.widget.TextView titleText;
    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public BrandNewsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 must be one more than the highest slot index read in the private
        // constructor, which goes from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandNewsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // Clears the tag on each bound view, then tags the root so this binding can be found from
        // the root view.
        this.rootLayout.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.stateLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit meanings: 0x1 setTitle, 0x2 setEmpty, 0x4 setRefreshing, 0x8 setLoading, 0x10
            // invalidate-all. ORing under the lock means a bit set while executeBindings takes its
            // snapshot lands in this pass or the next and is never lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.empty = Loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.loading = Empty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field cleared under the lock. A setter called while
            // views are being updated sets its bit in the field again and triggers another pass,
            // so its bit is not wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // title
        String title = this.title;
        // loading
        boolean loading = this.loading;
        // refreshing
        boolean refreshing = this.refreshing;
        // empty
        boolean empty = this.empty;
        int loadingViewVISIBLEViewGONE = 0;
        int refreshingViewVISIBLEViewGONE = 0;
        int emptyViewVISIBLEViewGONE = 0;

        // The mask 0x12 is the setEmpty bit plus invalidate-all. For example, after only setTitle
        // the flags are 0x1, so this block is skipped and the int stays 0. The matching
        // setVisibility call is skipped too, so that 0 is never applied.
        if ((dirtyFlags & 0x12L) != 0) {


                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // True shows the view; false removes it from layout with GONE, not INVISIBLE.
                loadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {


                if(refreshing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                refreshingViewVISIBLEViewGONE = ((refreshing) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if(empty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                emptyViewVISIBLEViewGONE = ((empty) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setVisibility(emptyViewVISIBLEViewGONE);
        }
        // 0x11 is the title bit or invalidate-all. A null title is passed to setText unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.stateLayout.setVisibility(refreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.refreshLayout.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter bit or the invalidate-all bit is still waiting for
            // executeBindings.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone matches every mask in
                // executeBindings and any earlier bits would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id here. Values arrive only through the typed setters, and
        // false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
