/*
 * Fills ActivityNewsDetailBinding from the activity_news_detail view tree. mapBindings walks the
 * root once and stores each view in the slot its id maps to. The private constructor then casts
 * the slots into the superclass's parameter order, so each field gets its view from that order and
 * not from its id. invalidateAll sets the one dirty bit and requests a rebind, and executeBindings
 * later just clears it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Caches 23 child views plus the root for the detail screen; nothing is bound, so the dirty bit
 * only triggers one empty pass.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    /**
     * No included layouts, so every slot holds a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 23 with no gaps, matching the count of 24 below; a new view needs both a
        // new slot and a higher count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_editor, 1);
        sViewsWithIds.put(R.id.actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.rl_bookmark, 5);
        sViewsWithIds.put(R.id.ib_bookmark, 6);
        sViewsWithIds.put(R.id.iv_news_bookmark_nor, 7);
        sViewsWithIds.put(R.id.rv_news_detail, 8);
        sViewsWithIds.put(R.id.rl_alarm, 9);
        sViewsWithIds.put(R.id.ll_alarm_add, 10);
        sViewsWithIds.put(R.id.tv_alarm_add, 11);
        sViewsWithIds.put(R.id.tv_alarm_add_count, 12);
        sViewsWithIds.put(R.id.ll_alarm, 13);
        sViewsWithIds.put(R.id.iv_alarm, 14);
        sViewsWithIds.put(R.id.tv_alarm_count, 15);
        sViewsWithIds.put(R.id.cover_container, 16);
        sViewsWithIds.put(R.id.cl_news_detail_loading, 17);
        sViewsWithIds.put(R.id.v_1, 18);
        sViewsWithIds.put(R.id.v_2, 19);
        sViewsWithIds.put(R.id.v_3, 20);
        sViewsWithIds.put(R.id.v_4, 21);
        sViewsWithIds.put(R.id.v_5, 22);
        sViewsWithIds.put(R.id.ll_comment_loading, 23);
    }

    /**
     * -1 sets all bits, so hasPendingBindings is true even before invalidateAll narrows the value
     * to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 24 slots are the root plus the 23 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }

    /**
     * For example, slot 2 (actionbar) becomes rootLayout and slot 6 (ib_bookmark) becomes
     * backButton. A wrong index still compiles whenever both views share a type.
     */
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, is handed to the superclass as contentLayout, which is why that field's
        // tag is cleared instead of an mRoot field.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (android.view.View) bindings[1], (android.widget.FrameLayout) bindings[16], (android.widget.ImageButton) bindings[6], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[23], (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[15], (android.view.View) bindings[18], (android.view.View) bindings[19], (android.view.View) bindings[20], (android.view.View) bindings[21], (android.view.View) bindings[22]);

        this.contentLayout.setTag(null);
        // Tags the root with this binding so that later lookups on that view return it.
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing happen under one lock, so hasPendingBindings never sees a
        // half-written long.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
            // Bit 0 is the only flag; any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, so setting one on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
