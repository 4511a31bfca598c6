/*
 * Fills ItemTodayRaffleBinding from an inflated item_today_raffle tree and binds three strings
 * into it. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears all the bits at once. It then writes, through
 * BindingAdapters.setText, only the text views whose own bit or the full-rebind bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view.home.TimeCounterView;

import app.adapters.BindingAdapters;

/**
 * Binds item_today_raffle: the views of ItemTodayRaffleBinding, found by id; title, subtitle and time go to their text views.
 */
public class HomeTimeSaleBindingImpl extends ItemTodayRaffleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_info, 1);
        sViewsWithIds.put(R.id.card_badge, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.countdown_layout, 9);
        sViewsWithIds.put(R.id.time_counter, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.subtitle_view, 12);
        sViewsWithIds.put(R.id.time_view, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    private long mDirtyFlags = -1L;

    public HomeTimeSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses fifteen slots: the root container at 0 and the fourteen ids at 1 through 14. Slots
        // 11 to 13 are the title, subtitle and time views that executeBindings writes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeTimeSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TimeCounterView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so the first pass writes all three texts from whatever the fields
        // hold at that moment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            // OR rather than plain assignment keeps bits already set by the other setters, so
            // every value set before the next pass is written in that pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTime(String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the same lock means a setter running after this point sets
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 1: full rebind, 2: title, 4: subtitle, 8: time
        if ((dirtyFlags & 0x3L) != 0) BindingAdapters.setText(this.titleView, mTitle);
        // Example: after only setSubtitle, the flags are 0x4. Then 0x4 & 0x3 and 0x4 & 0x9 are
        // both 0, while 0x4 & 0x5 is 4, so only the subtitle view is written. After invalidateAll,
        // 0x1 passes all three tests.
        if ((dirtyFlags & 0x5L) != 0) BindingAdapters.setText(this.subtitleView, mSubtitle);
        if ((dirtyFlags & 0x9L) != 0) BindingAdapters.setText(this.timeView, mTime);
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
