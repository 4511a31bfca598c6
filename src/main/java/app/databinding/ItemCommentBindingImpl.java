/*
 * Builds the comment row binding from an inflated item_comment tree. The static viewIds table
 * gives each view id a slot, and mapBindings fills a 36-slot array by walking the views. The
 * private constructor casts the slots into the superclass fields and keeps slot 0 as the root.
 * Binding state is one dirtyFlags word under the instance lock: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Comment row layout whose views are all mapped by id; it has no binding expressions, so binding
 * only resets flags.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * No included sub-layouts, so mapBindings resolves every slot from viewIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout mboundView0;

    /**
     * All bits set, so a fresh binding reports pending work until the first executeBindings runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        // Indices 1 to 35 order the mapped views; each must match the slot read in the constructor
        // below.
        viewIds.put(com.fw.ssoldot.R.id.cl_comment_item, 1);
        viewIds.put(com.fw.ssoldot.R.id.ll_comment_layout, 2);
        viewIds.put(com.fw.ssoldot.R.id.riv_profile, 3);
        viewIds.put(com.fw.ssoldot.R.id.riv_profile_border_step, 4);
        viewIds.put(com.fw.ssoldot.R.id.ll_content, 5);
        viewIds.put(com.fw.ssoldot.R.id.ll_comment_top, 6);
        viewIds.put(com.fw.ssoldot.R.id.tv_step, 7);
        viewIds.put(com.fw.ssoldot.R.id.tv_user_name, 8);
        viewIds.put(com.fw.ssoldot.R.id.tv_society, 9);
        viewIds.put(com.fw.ssoldot.R.id.ll_comment_content, 10);
        viewIds.put(com.fw.ssoldot.R.id.iv_info, 11);
        viewIds.put(com.fw.ssoldot.R.id.tv_comment_text, 12);
        viewIds.put(com.fw.ssoldot.R.id.image_wrap_layout, 13);
        viewIds.put(com.fw.ssoldot.R.id.riv_comment, 14);
        viewIds.put(com.fw.ssoldot.R.id.tv_time, 15);
        viewIds.put(com.fw.ssoldot.R.id.tv_reply, 16);
        viewIds.put(com.fw.ssoldot.R.id.rl_editor_like, 17);
        viewIds.put(com.fw.ssoldot.R.id.riv_editor_like, 18);
        viewIds.put(com.fw.ssoldot.R.id.riv_editor_like_none, 19);
        viewIds.put(com.fw.ssoldot.R.id.iv_editor_like, 20);
        viewIds.put(com.fw.ssoldot.R.id.ll_comment_like, 21);
        viewIds.put(com.fw.ssoldot.R.id.cb_like, 22);
        viewIds.put(com.fw.ssoldot.R.id.iv_login_like, 23);
        viewIds.put(com.fw.ssoldot.R.id.tv_like_count, 24);
        viewIds.put(com.fw.ssoldot.R.id.view_margin_top, 25);
        viewIds.put(com.fw.ssoldot.R.id.ll_view_margin_bottom, 26);
        viewIds.put(com.fw.ssoldot.R.id.tv_more_replies, 27);
        viewIds.put(com.fw.ssoldot.R.id.iv_more, 28);
        viewIds.put(com.fw.ssoldot.R.id.iv_certification, 29);
        viewIds.put(com.fw.ssoldot.R.id.view_profile_area, 30);
        viewIds.put(com.fw.ssoldot.R.id.view_last_margin, 31);
        viewIds.put(com.fw.ssoldot.R.id.cl_comment_empty, 32);
        viewIds.put(com.fw.ssoldot.R.id.iv_empty, 33);
        viewIds.put(com.fw.ssoldot.R.id.tv_empty, 34);
        viewIds.put(com.fw.ssoldot.R.id.view_empty_margin, 35);
    }

    /**
     * The slot count passed to mapBindings must be at least the largest table index plus one. A
     * new id at 36 would need the size raised to 37.
     */
    public ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 slots: the root at 0 plus the 35 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includes, viewIds));
    }
    /**
     * Worked path for one view: cb_like is put at 22, mapBindings stores that CheckBox in
     * bindings[22], and the first superclass argument casts it into cbLike. Every one of slots 1
     * to 35 is consumed exactly once.
     */
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, which is grouped by view type
        // rather than by index; swapping two entries of the same type compiles but binds the wrong
        // views.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[22]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[29]
                , (ImageView) bindings[20]
                , (ImageView) bindings[33]
                , (ImageView) bindings[11]
                , (ImageView) bindings[23]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[26]
                , (RoundedImageView) bindings[14]
                , (RoundedImageView) bindings[18]
                , (RoundedImageView) bindings[19]
                , (RoundedImageView) bindings[3]
                , (RoundedImageView) bindings[4]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[34]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[35]
                , (View) bindings[31]
                , (View) bindings[25]
                , (View) bindings[30]
        );
        // The root is the only view tagged for binding, so it is the only one cleared here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Since nothing is bound, that pass only zeroes dirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing to write, so one call settles every pending state.
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a full invalidate and a change are the same thing here.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so another thread can read the new flag before the rebind is
        // queued.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing triggers a rebind from a field change.
        return false;
    }
}
