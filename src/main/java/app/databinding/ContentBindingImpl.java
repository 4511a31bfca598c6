/*
 * Wires the detail screen layout into its base binding: 47 views found by id or tag are cast and
 * passed to the superclass, and only three text views receive values. setTitle marks bit 0x1 and
 * requests a rebind. executeBindings takes the flags under the lock and pushes titleText,
 * subtitleText and descriptionText through BindingAdapters.setText into titleView, subtitleView
 * and countView. Because 0x10 is part of every mask, the first pass after construction writes all
 * three, and later passes started by setTitle write only the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BindingAdapters;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.OrientationAwareRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the news detail layout. Title, subtitle and date are the only bound values; every other
 * view is passed to the superclass as a plain reference.
 */
public class ContentBindingImpl extends ContentBinding  {

    /**
     * There are no included layouts, so mapBindings fills slots only from binding tags and the id
     * table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent here
        // because the root and the three text views are found by binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.cl_banner, 5);
        sViewsWithIds.put(R.id.rv_banner, 6);
        sViewsWithIds.put(R.id.view_opacity, 7);
        sViewsWithIds.put(R.id.tl_news_detail, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.iv_search_toolbar, 10);
        sViewsWithIds.put(R.id.swipe_layout, 11);
        // rv_home in slot 12 is cast to OrientationAwareRecyclerView, while rv_banner in slot 6 is
        // a plain RecyclerView.
        sViewsWithIds.put(R.id.rv_home, 12);
        sViewsWithIds.put(R.id.ll_actionbar_logo, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
        sViewsWithIds.put(R.id.cl_loading, 15);
        sViewsWithIds.put(R.id.ll_round_view, 16);
        // From view_1 on, every entry except the LinearLayout items in slots 18 to 20 reaches the
        // superclass as a plain View, so swapping two of those slots raises no cast error and goes
        // unnoticed.
        sViewsWithIds.put(R.id.view_1, 17);
        sViewsWithIds.put(R.id.ll_item_1, 18);
        sViewsWithIds.put(R.id.ll_item_2, 19);
        sViewsWithIds.put(R.id.ll_item_3, 20);
        sViewsWithIds.put(R.id.view_divider_1, 21);
        sViewsWithIds.put(R.id.view_2, 22);
        sViewsWithIds.put(R.id.view_circle_1, 23);
        sViewsWithIds.put(R.id.view_circle_2, 24);
        sViewsWithIds.put(R.id.view_circle_3, 25);
        sViewsWithIds.put(R.id.view_circle_4, 26);
        sViewsWithIds.put(R.id.view_circle_5, 27);
        sViewsWithIds.put(R.id.view_divider_2, 28);
        sViewsWithIds.put(R.id.view_3, 29);
        sViewsWithIds.put(R.id.view_4, 30);
        sViewsWithIds.put(R.id.view_5, 31);
        sViewsWithIds.put(R.id.view_divider_3, 32);
        sViewsWithIds.put(R.id.view_6, 33);
        sViewsWithIds.put(R.id.view_7, 34);
        sViewsWithIds.put(R.id.view_8, 35);
        sViewsWithIds.put(R.id.view_9, 36);
        sViewsWithIds.put(R.id.view_10, 37);
        sViewsWithIds.put(R.id.view_circle_6, 38);
        sViewsWithIds.put(R.id.view_11, 39);
        sViewsWithIds.put(R.id.view_divider_4, 40);
        sViewsWithIds.put(R.id.view_12, 41);
        sViewsWithIds.put(R.id.view_13, 42);
        sViewsWithIds.put(R.id.view_14, 43);
        sViewsWithIds.put(R.id.view_15, 44);
        sViewsWithIds.put(R.id.view_circle_7, 45);
        sViewsWithIds.put(R.id.view_16, 46);
        sViewsWithIds.put(R.id.view_17, 47);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the slot count. The highest slot used is 47, so this must grow whenever a view
        // with an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects at that position; a view of
     * another class in that slot throws ClassCastException when the binding is built.
     */
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 15
        // (cl_loading) comes third and slot 7 (view_opacity) comes last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[16]
                , (RecyclerView) bindings[6]
                , (OrientationAwareRecyclerView) bindings[12]
                , (SwipeRefreshLayout) bindings[11]
                , (TabLayout) bindings[8]
                , (Toolbar) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[17]
                , (View) bindings[37]
                , (View) bindings[39]
                , (View) bindings[41]
                , (View) bindings[42]
                , (View) bindings[43]
                , (View) bindings[44]
                , (View) bindings[46]
                , (View) bindings[47]
                , (View) bindings[22]
                , (View) bindings[29]
                , (View) bindings[30]
                , (View) bindings[31]
                , (View) bindings[33]
                , (View) bindings[34]
                , (View) bindings[35]
                , (View) bindings[36]
                , (View) bindings[23]
                , (View) bindings[24]
                , (View) bindings[25]
                , (View) bindings[26]
                , (View) bindings[27]
                , (View) bindings[38]
                , (View) bindings[45]
                , (View) bindings[21]
                , (View) bindings[28]
                , (View) bindings[32]
                , (View) bindings[40]
                , (View) bindings[7]
        );
        // Slot 0 is always the root layout.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags keeps mapBindings from matching these views again on a later
        // pass.
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 (0x10) is the "rebind everything" bit. Every mask in executeBindings includes it,
            // so after invalidateAll all three text views are set.
            mDirtyFlags = 16L;
        }
        // Requests a pass instead of binding at once; until it runs, hasPendingBindings stays
        // true.
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is due, whether it came from setTitle or from invalidateAll.
     */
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
    protected void executeBindings() {
        // The flags are swapped out under the lock, so a setter running during this pass marks a
        // new rebind and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so each view gets the latest value stored
        // before this point.
        String textTitle = titleText;
        String textSubtitle = subtitleText;
        String textDate = descriptionText;
        // Bit 0x2 is subtitle and 0x4 is date, each combined with 0x10. For example, flags 0x10 &
        // 0x12 = 0x10, which is non-zero, so the subtitle is written.
        long flag1 = dirtyFlags & 0x12L;
        long flag2 = dirtyFlags & 0x14L;
        // 0x11 is the title bit 0x1 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            // Only setTitle in this class sets 0x1, so outside a full rebind this is the only view
            // a change reaches.
            BindingAdapters.setText(titleView, textTitle);
        }
        if (flag1 != 0) {
            BindingAdapters.setText(subtitleView, textSubtitle);
        }
        if (flag2 != 0) {
            // countView shows descriptionText.
            BindingAdapters.setText(countView, textDate);
        }
    }

    /**
     * Only the title has a setter in this class. Subtitle and date change only through a full
     * invalidateAll.
     */
    @Override
    public void setTitle(@NonNull String title) {
        // The field is assigned before the bit is set, so a pass started by the bit always reads
        // the new title.
        this.titleText = title;
        synchronized(this) {
            // Setting 0x1 without 0x10 limits the next pass to titleView; subtitleView and
            // countView keep what they already show.
            mDirtyFlags |= 0x1L;
        }
        // 14 is the property id reported to observers. It has to match the id the base class uses
        // for the title.
        super.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so setVariable never stores a value and always returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
