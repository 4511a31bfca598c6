/*
 * Holds the views of a comment item, found by id, and binds no data to them. The static table
 * gives each of 32 ids its own slot, and mapBindings fills an array of 33 entries with the root at
 * slot 0. The constructor then passes every slot to the superclass in the order that constructor
 * declares, grouped by widget type. The dirty flag only records whether a pass is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * lock on this object.
 */
package app.databinding;

import android.view.View;

import com.fw.ssoldot.R;

/**
 * Binding for a comment item. It has no bound variables, and every view comes from the id table
 * except the root.
 */
public class SellCommentItemBindingImpl extends SellCommentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below, before any instance is built.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the table order, and the super call below picks views out by these
        // numbers, so renumbering an entry means updating its cast there as well.
        sViewsWithIds.put(R.id.cl_comment_item, 1);
        sViewsWithIds.put(R.id.ll_comment_layout, 2);
        sViewsWithIds.put(R.id.riv_profile, 3);
        sViewsWithIds.put(R.id.riv_profile_border_step, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_comment_top, 6);
        sViewsWithIds.put(R.id.tv_step, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_society, 9);
        sViewsWithIds.put(R.id.ll_comment_content, 10);
        sViewsWithIds.put(R.id.iv_info, 11);
        sViewsWithIds.put(R.id.tv_comment_text, 12);
        sViewsWithIds.put(R.id.image_wrap_layout, 13);
        sViewsWithIds.put(R.id.riv_comment, 14);
        sViewsWithIds.put(R.id.tv_comment_date, 15);
        sViewsWithIds.put(R.id.tv_reply, 16);
        sViewsWithIds.put(R.id.rl_editor_like, 17);
        sViewsWithIds.put(R.id.riv_editor_like, 18);
        sViewsWithIds.put(R.id.riv_editor_like_none, 19);
        sViewsWithIds.put(R.id.iv_editor_like, 20);
        sViewsWithIds.put(R.id.ll_comment_like, 21);
        sViewsWithIds.put(R.id.cb_like, 22);
        sViewsWithIds.put(R.id.iv_like, 23);
        sViewsWithIds.put(R.id.tv_like_count, 24);
        sViewsWithIds.put(R.id.view_margin_top, 25);
        sViewsWithIds.put(R.id.ll_view_margin_bottom, 26);
        sViewsWithIds.put(R.id.tv_more_comment, 27);
        sViewsWithIds.put(R.id.iv_more, 28);
        sViewsWithIds.put(R.id.iv_certification, 29);
        sViewsWithIds.put(R.id.cl_comment_empty, 30);
        sViewsWithIds.put(R.id.tv_empty, 31);
        // The highest slot is 32, and with the root at 0 the mapped array needs 33 entries.
        sViewsWithIds.put(R.id.v_bottom_line, 32);
    }

    public SellCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirty-two slots cover ids 1 to 31 plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slot 0, the root, to the superclass as a ConstraintLayout together with the other 32
     * views.
     */
    private SellCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the base constructor's signature. Keep each cast matching the
        // widget type declared at that slot.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[32]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.topLayout.setTag(null);
        // setRootTag links the root view to this binding after its plain tag has been cleared.
        setRootTag(root);
        // Construction ends with the flag at 0x1 and a pass requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field's all-ones initializer runs before the constructor body, wherever the field is
        // declared, so this 0x1 replaces it before any pass reads it.
        synchronized(this) {
                // The single bit marks a pending rebind. executeBindings only clears it.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag, under the same lock that
            // hasPendingBindings uses to read it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }
}
