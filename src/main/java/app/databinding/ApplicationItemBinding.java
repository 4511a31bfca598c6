/*
 * Binds a list item layout whose 25 views are all found by id and passes them to the base class,
 * where callers can reach each one directly. The class declares no variables. So setVariable
 * rejects every id, and executeBindings only clears the one dirty bit that invalidateAll sets. The
 * constructor maps the views, clears the root's tag, links root to this binding and then asks for
 * a first rebind.
 */
package app.databinding;

import android.view.View;

import com.fw.ssoldot.R;

public class ApplicationItemBinding extends ApplicationListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 25. Slot 0 is the root ConstraintLayout, which is reached by index and
     * is not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_application_item, 1);
        sViewsWithIds.put(R.id.ll_application, 2);
        sViewsWithIds.put(R.id.iv_apply_img, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.ll_news_content, 5);
        sViewsWithIds.put(R.id.tv_brand_title, 6);
        sViewsWithIds.put(R.id.tv_news_Title, 7);
        sViewsWithIds.put(R.id.ll_shop, 8);
        sViewsWithIds.put(R.id.rl_img, 9);
        sViewsWithIds.put(R.id.rl_img_exist, 10);
        sViewsWithIds.put(R.id.iv_shop_img, 11);
        sViewsWithIds.put(R.id.view_circle_line, 12);
        sViewsWithIds.put(R.id.rl_no_img, 13);
        sViewsWithIds.put(R.id.tv_shop_name, 14);
        sViewsWithIds.put(R.id.rl_apply, 15);
        sViewsWithIds.put(R.id.rl_apply_previous, 16);
        sViewsWithIds.put(R.id.tv_apply_previous, 17);
        sViewsWithIds.put(R.id.rl_apply_complete, 18);
        sViewsWithIds.put(R.id.tv_apply_complete, 19);
        sViewsWithIds.put(R.id.rl_application_delete, 20);
        sViewsWithIds.put(R.id.view_opacity, 21);
        sViewsWithIds.put(R.id.iv_delete, 22);
        sViewsWithIds.put(R.id.cl_application_empty, 23);
        sViewsWithIds.put(R.id.iv_application_empty, 24);
        sViewsWithIds.put(R.id.tv_application_empty, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ApplicationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 must stay one above the highest slot in sViewsWithIds, which is 25. Otherwise the
        // private constructor's read of bindings[25] goes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ApplicationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, grouped by view type, not by
        // slot. For example, slot 23 (cl_application_empty) comes first and slot 1
        // (cl_application_item) second, so each cast must match the view found at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view whose tag this constructor clears. The id-mapped views are
        // left as they are.
        this.rootLayout.setTag(null);
        // Links root to this binding object.
        setRootTag(root);
        // The mDirtyFlags initializer has already set every bit once the super constructor
        // returned. This call narrows the flags to 0x1, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x1 is the only bit this class ever tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The value is 0x1 after invalidateAll and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings comes down to clearing
            // the flag under the same lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts no variable, whatever the id. Returning false tells the caller that this binding has
     * no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false and leaves the flags untouched, so a field change never schedules a
        // rebind here.
        return false;
    }
}
