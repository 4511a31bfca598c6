/*
 * Binds a floating bar layout of a like check box, a login-like icon, like and comment count texts
 * and a divider line, with no variables. It keeps one dirty bit: invalidateAll sets bit 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ItemFloatingBarBinding extends ListSyvevioDetailFloatingBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven slots including the root at 0; the private constructor casts each slot to a fixed
        // widget type, so these ids must belong to views of those types.
        sViewsWithIds.put(R.id.ll_floating_bar, 1);
        sViewsWithIds.put(R.id.cb_like, 2);
        sViewsWithIds.put(R.id.iv_login_like, 3);
        sViewsWithIds.put(R.id.tv_like_count, 4);
        sViewsWithIds.put(R.id.tv_comment_count, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public ItemFloatingBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array by id and by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFloatingBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[6]);
        // Nonzero until invalidateAll at the end of the constructor sets it to 1.
        this.mDirtyFlags = -1;
        // Clears the tag data binding placed on that view, which is only needed while mapping.
        this.linearLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the pending pass, and requestRebind schedules it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
