/*
 * Holds the view references for a bookmark layout, found by id into thirty-two slots and handed to
 * the superclass in its constructor order. After construction the root's tag is cleared, the
 * binding is registered on the root and a pass is scheduled. The rebind cycle is only a flag:
 * invalidateAll sets it and requests a pass, executeBindings clears it, and hasPendingBindings
 * reads it. setVariable and onFieldChange always return false, so no data or observable reaches
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This bookmark layout binds no variables; the binding only holds view references, and bit 1 is
 * just a pending-pass marker.
 */
public class BookmarkItemBindingImpl extends BookmarkItemBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps thirty-one view ids to slots 1 to 31; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_bookmark_all, 1);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_line_image, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_bookmark_all, 3);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_bookmark_syvevio, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_bookmark_news, 5);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_line_news_image, 6);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_bookmark_news, 7);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_status, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_status, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_news_title, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_news_sub_title, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_bookmark_syvevio, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_syvevio, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_bookmark_syvevio, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_syvevio_content, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_title, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_subTitle, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_view_count, 18);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_syvevio, 19);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_syvevio_editor_profile, 20);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_editor_name, 21);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cb_like, 22);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_like, 23);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_like_count, 24);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_syvevio_comment_count, 25);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_like, 26);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_bookmark_empty, 27);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_bookmark_empty_view, 28);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_bookmark_empty, 29);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_bookmark_empty, 30);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_popular, 31);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * All bits are set at creation, so the binding reports pending work until the first pass; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public BookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty-two slots: root in 0, found by tag, and the thirty-one id'd views in 1 to 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private BookmarkItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments are ordered by the superclass signature; each index must match the id-to-slot
        // table above, or the casts fail when the view types differ.
        super(bindingComponent, view, 0, (CheckBox) objArr[22], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[27], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[12], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[15], (ImageView) objArr[3], (ImageView) objArr[29], (ImageView) objArr[7], (ImageView) objArr[14], (ImageView) objArr[23], (ImageView) objArr[20], (ConstraintLayout) objArr[28], (LinearLayout) objArr[2], (LinearLayout) objArr[6], (LinearLayout) objArr[31], (LinearLayout) objArr[19], (LinearLayout) objArr[8], (TextView) objArr[10], (TextView) objArr[4], (TextView) objArr[11], (TextView) objArr[30], (TextView) objArr[25], (TextView) objArr[24], (TextView) objArr[21], (TextView) objArr[17], (TextView) objArr[16], (TextView) objArr[18], (TextView) objArr[9], (View) objArr[26]);
        // The root is not a superclass field and is kept here only so its tag can be cleared.
        this.mRootLayout = (ConstraintLayout) objArr[0];
        // Clears the tag mapBindings used to find the root, so it no longer carries binding data.
        this.mRootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first pass; since nothing is bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings true until executeBindings runs once.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a concurrent invalidateAll is never missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is declined and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
