/*
 * Binds the news main screen: a ControlRadiosBar tab selector, a ListNewsMain list and a
 * RelativeLayout empty view, among many views exposed only by id. setTabIndex, setItems and
 * setRefreshing each store a value, set one dirty bit under the lock, notify listeners and request
 * a rebind. executeBindings then swaps the flags to zero and applies only the bindings whose mask
 * overlaps. refreshing drives the list and the empty layout in opposite directions, tabIndex
 * becomes the bar's select listener and items the list's listener, and bit 0x40 in every mask lets
 * invalidateAll force all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ControlRadiosBar;
import com.fw.ssoldot.comp.ListNewsMain;

/**
 * Binds the news main layout: a tab selector, the news list and an empty layout whose visibility
 * follows refreshing.
 */
public class NewsMainBindingImpl extends NewsMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 19 are found by id; slots 1 to 3 are the bound views, which mapBindings fills
        // from their binding tags.
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.iv_item_plus, 5);
        sViewsWithIds.put(R.id.iv_item_tooltip, 6);
        sViewsWithIds.put(R.id.tv_item_tooltip, 7);
        sViewsWithIds.put(R.id.ll_item_tooltip_click, 8);
        sViewsWithIds.put(R.id.ll_scroll_tab, 9);
        sViewsWithIds.put(R.id.ll_news_tab, 10);
        sViewsWithIds.put(R.id.ll_release_info, 11);
        sViewsWithIds.put(R.id.tv_release_info, 12);
        sViewsWithIds.put(R.id.ll_item, 13);
        sViewsWithIds.put(R.id.tv_item, 14);
        sViewsWithIds.put(R.id.iv_item_new, 15);
        sViewsWithIds.put(R.id.view_news_tab_line, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.iv_news_alarm, 18);
        sViewsWithIds.put(R.id.iv_news_search, 19);
    }

    /**
     * All bits start set, so the first executeBindings applies everything.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout emptyLayout;

    public NewsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots, because the highest view index mapped is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private NewsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters; for example, slot 15 (iv_item_new) comes
        // second, before slot 5.
        super(bindingComponent, root, 0
            , (ControlRadiosBar) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ListNewsMain) bindings[1]
            , (LinearLayout) bindings[13]
            , (View) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (View) bindings[17]
            , (View) bindings[16]
            );
        // The bound views' tags are cleared once they have been mapped.
        this.radioBar.setTag(null);
        this.list.setTag(null);
        // The empty layout has no superclass field, so it is kept here to be toggled in
        // executeBindings.
        this.emptyLayout = (RelativeLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40, which still matches every mask on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void setTabIndex(ResultCallback<Integer> tabIndex) {
            // The field is written before the bit, so the pass the rebind schedules reads the new
            // callback.
            this.tabIndex = tabIndex;
            synchronized(this) {
                // Bit 0x2 stands for tabIndex, 0x4 for items and 0x10 for refreshing, and 0x40
                // marks a full pass.
                mDirtyFlags |= 0x2L;
            }
            // notifies that the data has changed
            notifyPropertyChanged(42);
            super.requestRebind();
    }
    @Override
    public void setItems(ResultCallback<ListEvent> items) {
            // Bit 0x4 is tested only by the 0x44 mask, so this replaces just the list's listener.
            this.items = items;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // notifies that the data has changed
            notifyPropertyChanged(112);
            super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
            // Only the field is stored here: no dirty bit is set and no rebind is requested, so
            // this value alone never refreshes the view.
            this.loading = loading;
    }
    @Override
    public void setRefreshing(boolean refreshing) {
            // Bit 0x10 is tested only by the 0x50 mask, so this changes visibility without
            // rebinding either listener.
            this.refreshing = refreshing;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            // notifies that the data has changed
            notifyPropertyChanged(175);
            super.requestRebind();
    }
    @Override
    public void setSession(FwViewModel session) {
            // Like loading, session is only stored; executeBindings never reads it.
            this.session = session;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so a setter running during this
            // pass marks its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultCallback<Integer> tabIndex = this.tabIndex;
        ResultCallback<ListEvent> items = this.items;
        boolean refreshing = this.refreshing;
        // while refreshing the list is shown and the empty layout hidden (0 = VISIBLE, 8 = GONE)
        long refreshingDirty = dirtyFlags & 0x50L;
        // Example: with refreshing true, refreshingVisibility is 0 and notRefreshing false, so
        // listVisibility becomes 8, emptyVisibility takes that 8 and listVisibility then takes 0.
        // With refreshing false, listVisibility stays 0, emptyVisibility gets 0 and the list gets
        // 8.
        int listVisibility = 0;
        int emptyVisibility;
        if (refreshingDirty != 0L) {
            if (refreshingDirty != 0L) {
                dirtyFlags |= refreshing ? 256L : 128L;
            }
            int refreshingVisibility = refreshing ? 0 : 8;
            boolean notRefreshing = !refreshing;
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= notRefreshing ? 1024L : 512L;
            }
            // Before the swap, listVisibility holds the empty layout's value: 8 while refreshing,
            // otherwise it stays 0.
            if (!notRefreshing) {
                listVisibility = 8;
            }
            emptyVisibility = listVisibility;
            listVisibility = refreshingVisibility;
        } else {
            // The value is unused here, because the views are updated only when the same mask is
            // dirty.
            emptyVisibility = 0;
        }
        // 0x42 is the tabIndex bit 0x2 with the full-pass bit; for example, after only setItems
        // the flags are 0x4, so this is skipped.
        if ((0x42L & dirtyFlags) != 0L) {
            ControlBar.setOnSelectListener(this.radioBar, tabIndex);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            this.list.setVisibility(listVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        // 0x44 pairs the items bit with 0x40, so any full pass rebinds the listener even if items
        // is unchanged.
        if ((dirtyFlags & 0x44L) != 0L) {
            ListNewsMain.bindListener(this.list, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites pending flags; 0x40 is part of every mask, so all bindings are
                // applied on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values must go through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
