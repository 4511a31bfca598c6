/*
 * Binds the item-detail floating bar, with its sell-request area, like check box, counts and
 * divider, all without data expressions. The constructor passes the root ConstraintLayout and nine
 * child views to the superclass. After that, the binding only tracks one dirty bit, which
 * executeBindings clears.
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

import com.fw.ssoldot.R;

public class FloatingLikeBinding extends ListItemDetailFloatingBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine child views come from this id table into slots 1 to 9; with the root in slot 0 they
     * fill the 10 slots requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_floating_bar, 1);
        sViewsWithIds.put(R.id.ll_sell_request, 2);
        sViewsWithIds.put(R.id.iv_sell_request, 3);
        sViewsWithIds.put(R.id.tv_sell_request, 4);
        sViewsWithIds.put(R.id.like_check_box, 5);
        sViewsWithIds.put(R.id.icon_one, 6);
        sViewsWithIds.put(R.id.tv_floating_like_count, 7);
        sViewsWithIds.put(R.id.tv_floating_comment_count, 8);
        sViewsWithIds.put(R.id.view_line, 9);
    }
    private long mDirtyFlags = -1;

    public FloatingLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FloatingLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, not slot order, and
        // each cast must match the view type at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[9]
            );
        // this.root is an inherited field, not the constructor parameter of the same name; the
        // parameter is what setRootTag receives.
        this.root.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        // No expressions exist, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id yields false because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
