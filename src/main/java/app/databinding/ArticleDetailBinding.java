/*
 * Binds the article-detail layout, which has no bound variables. The constructor maps twenty views
 * into a 21-slot array and hands them to the superclass as typed fields. From then on the
 * dirty-flag cycle holds a single bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArticleDetailBinding extends UiNewSyvevioDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is not
     * listed here, and every index must stay below the 21 passed to mapBindings.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.fw.ssoldot.R.id.comment_editor, 1);
        sViewIds.put(com.fw.ssoldot.R.id.rv_syvevio_detail, 2);
        sViewIds.put(com.fw.ssoldot.R.id.ll_action_bar, 3);
        sViewIds.put(com.fw.ssoldot.R.id.iv_back, 4);
        sViewIds.put(com.fw.ssoldot.R.id.iv_detail_share, 5);
        sViewIds.put(com.fw.ssoldot.R.id.cb_syvevio_bookmark, 6);
        sViewIds.put(com.fw.ssoldot.R.id.iv_syvevio_bookmark_done, 7);
        sViewIds.put(com.fw.ssoldot.R.id.ll_detail_floating_bar, 8);
        sViewIds.put(com.fw.ssoldot.R.id.cb_detail_floating_like, 9);
        sViewIds.put(com.fw.ssoldot.R.id.iv_detail_floating_like, 10);
        sViewIds.put(com.fw.ssoldot.R.id.tv_detail_floating_like_count, 11);
        sViewIds.put(com.fw.ssoldot.R.id.tv_detail_floating_comment_count, 12);
        sViewIds.put(com.fw.ssoldot.R.id.cl_syvevio_detail_loading, 13);
        sViewIds.put(com.fw.ssoldot.R.id.v_rectangle, 14);
        sViewIds.put(com.fw.ssoldot.R.id.v_line_1, 15);
        sViewIds.put(com.fw.ssoldot.R.id.v_line_2, 16);
        sViewIds.put(com.fw.ssoldot.R.id.v_line_3, 17);
        sViewIds.put(com.fw.ssoldot.R.id.v_line_4, 18);
        sViewIds.put(com.fw.ssoldot.R.id.v_line_5, 19);
        sViewIds.put(com.fw.ssoldot.R.id.ll_comment_loading, 20);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 21 is one more than the highest index in sViewIds, so slot 20
        // (ll_comment_loading) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewIds));
    }
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException. The order of the arguments, not the slot numbers, decides which
        // superclass field each view becomes.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            );
        contentLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is requested only after all views and tags are set up.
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
    protected void executeBindings(){
        synchronized(this) {
            // There are no variables to push into views, so a pass only clears the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable set through the generic path is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
