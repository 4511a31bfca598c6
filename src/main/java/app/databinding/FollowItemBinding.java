/*
 * Binds a follow-list item layout that has no data variables. The constructor maps the layout's
 * id-tagged views into an array, hands them to the superclass and schedules a first pass. After
 * that, executeBindings only clears the dirty flag. hasPendingBindings reports that flag, and
 * invalidateAll sets it again and asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fw.ssoldot.R;

public class FollowItemBinding extends UserFollowItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * size 8 passed below is the highest slot, 7, plus one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_follow_item, 1);
        sViewsWithIds.put(R.id.iv_follow_img, 2);
        sViewsWithIds.put(R.id.tv_follow_name, 3);
        sViewsWithIds.put(R.id.tv_follow_btn, 4);
        sViewsWithIds.put(R.id.cl_follow_empty, 5);
        sViewsWithIds.put(R.id.iv_follow_empty, 6);
        sViewsWithIds.put(R.id.tv_follow_empty, 7);
    }

    /**
     * Starts as -1, with every bit set, and is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FollowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FollowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are made by slot, but the argument order follows the superclass parameters
        // rather than the slot numbers. For example, slot 5 comes before slots 6 and 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
