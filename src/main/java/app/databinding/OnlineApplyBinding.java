/*
 * Binds the online-shop list item layout, which holds its image, no-image, apply and empty states
 * in separate views, without any data expressions. The constructor hands the root ConstraintLayout
 * and fourteen child views to the superclass. This binding never writes to any view; its dirty bit
 * only marks that a first pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class OnlineApplyBinding extends ListShopOnlineItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 to 14; with the root in slot 0 they fill the 15 slots requested
     * from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_online_item, 1);
        sViewsWithIds.put(R.id.rl_online_img, 2);
        sViewsWithIds.put(R.id.rl_online_img_exist, 3);
        sViewsWithIds.put(R.id.iv_online_img, 4);
        sViewsWithIds.put(R.id.view_circle_line, 5);
        sViewsWithIds.put(R.id.rl_online_no_img, 6);
        sViewsWithIds.put(R.id.tv_online_name, 7);
        sViewsWithIds.put(R.id.view_dim, 8);
        sViewsWithIds.put(R.id.rl_online_apply, 9);
        sViewsWithIds.put(R.id.rl_apply_previous, 10);
        sViewsWithIds.put(R.id.tv_apply_previous, 11);
        sViewsWithIds.put(R.id.rl_apply_complete, 12);
        sViewsWithIds.put(R.id.tv_apply_complete, 13);
        sViewsWithIds.put(R.id.ll_online_empty, 14);
    }
    /**
     * Holds only the invalidate bit 0x1 after construction, and -1 before that.
     */
    private long mDirtyFlags = -1;

    public OnlineApplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnlineApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter types, so the view at each slot must
        // be of the cast type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (View) bindings[8]
            );
        // Clears the root's binding marker; setRootTag below then records this binding on the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass; executeBindings clears the bit without touching any view.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so each call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
