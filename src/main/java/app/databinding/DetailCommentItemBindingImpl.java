/*
 * Finds the 32 id-tagged views of a comment row and hands them to the base binding, keeping only
 * the root ConstraintLayout itself. There are no variables, setters or observable fields.
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings only resets the flags to zero,
 * and hasPendingBindings reports true until that pass runs.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Caches 32 views of a comment row; nothing is bound, so every pass only clears the dirty bits.
 */
public class DetailCommentItemBindingImpl extends DetailCommentItemBinding {

    /**
     * There are no included layouts, so every slot besides the root comes from the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 32 with no gaps; the count of 33 passed to mapBindings must stay one
        // above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cl_comment_item, an inner layout that is separate from the root in slot 0.
        sViewsWithIds.put(R.id.cl_comment_item, 1);
        sViewsWithIds.put(R.id.ll_comment_layout, 2);
        sViewsWithIds.put(R.id.riv_profile, 3);
        sViewsWithIds.put(R.id.riv_profile_border_step, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_comment_top, 6);
        sViewsWithIds.put(R.id.tv_step, 7);
        sViewsWithIds.put(R.id.nickname_text, 8);
        sViewsWithIds.put(R.id.tv_society, 9);
        sViewsWithIds.put(R.id.ll_comment_content, 10);
        sViewsWithIds.put(R.id.iv_info, 11);
        sViewsWithIds.put(R.id.tv_comment_text, 12);
        sViewsWithIds.put(R.id.image_wrap_layout, 13);
        sViewsWithIds.put(R.id.riv_comment, 14);
        sViewsWithIds.put(R.id.date_text, 15);
        sViewsWithIds.put(R.id.tv_reply, 16);
        sViewsWithIds.put(R.id.rl_editor_like, 17);
        sViewsWithIds.put(R.id.riv_editor_like, 18);
        sViewsWithIds.put(R.id.riv_editor_like_none, 19);
        sViewsWithIds.put(R.id.iv_editor_like, 20);
        sViewsWithIds.put(R.id.ll_comment_like, 21);
        sViewsWithIds.put(R.id.like_check_box, 22);
        sViewsWithIds.put(R.id.like_icon, 23);
        sViewsWithIds.put(R.id.tv_like_count, 24);
        sViewsWithIds.put(R.id.bottom_divider, 25);
        sViewsWithIds.put(R.id.ll_view_margin_bottom, 26);
        sViewsWithIds.put(R.id.tv_more_comment, 27);
        sViewsWithIds.put(R.id.iv_more, 28);
        sViewsWithIds.put(R.id.iv_certification, 29);
        sViewsWithIds.put(R.id.cl_comment_empty, 30);
        sViewsWithIds.put(R.id.iv_empty, 31);
        sViewsWithIds.put(R.id.tv_empty, 32);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Starts at -1, so every bit is set until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public DetailCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The component may be null here; it is passed unchanged to mapBindings and to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, sViewsWithIds));
    }

    private DetailCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts select slots by index in the superclass parameter order, which differs from the
        // table order; adding a view means updating both places.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[30], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.FrameLayout) bindings[13], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[31], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[28], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[26], (com.makeramen.roundedimageview.RoundedImageView) bindings[14], (com.makeramen.roundedimageview.RoundedImageView) bindings[18], (com.makeramen.roundedimageview.RoundedImageView) bindings[19], (com.makeramen.roundedimageview.RoundedImageView) bindings[3], (com.makeramen.roundedimageview.RoundedImageView) bindings[4], (android.widget.RelativeLayout) bindings[17], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.view.View) bindings[25]);

        // The root comes from slot 0 and is kept here rather than passed to the superclass.
        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was cast to ConstraintLayout just above, so a layout whose root is another
        // class fails there with ClassCastException.
        mRoot.setTag(null);
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken under the lock as in the other bindings, but with nothing bound the
        // pass only resets them, which is what makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each invalidateAll.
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
            // Apart from the initial -1, 0x1 is the only value this binding ever puts in the
            // flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the superclass
        // is 0.
        return false;
    }
}
