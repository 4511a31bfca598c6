/*
 * Hands a six-view release info layout to its superclass and binds no data to it. The constructor
 * gathers the views with mapBindings, passes them in superclass order, clears the slot-0 tag and
 * calls invalidateAll. The next executeBindings then clears that one pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReleaseInfoBinding extends ConstraintContentBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Ids go to slots 1 to 5, so the array size passed to mapBindings is 6, with slot 0 for
        // the ConstraintLayout.
        viewIdMap.put(com.fw.ssoldot.R.id.ll_release_info, 1);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_release_info, 2);
        viewIdMap.put(com.fw.ssoldot.R.id.ll_item, 3);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_item, 4);
        viewIdMap.put(com.fw.ssoldot.R.id.iv_item_new, 5);
    }

    private long dirtyFlags = -1;
    public ReleaseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ReleaseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order takes slots 0, 5, 3, 1, 4, 2; reordering these lines without changing
        // the superclass would pair slots with the wrong view types.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.constraintLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero matters, as read by hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view receives a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }
}
