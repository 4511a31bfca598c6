/*
 * Holds the two views of the plus item, the root layout and one image found by id, and binds
 * nothing to them. The dirty flag only records whether a rebind pass is pending; invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds item_plus: the views of PlusItemBinding, found by id; nothing is bound to them.
 */
public class PlusItemBindingImpl extends PlusItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image sits at slot 1 and the root takes slot 0, which is why mapBindings is given a
        // size of 2.
        sViewsWithIds.put(R.id.image_view, 1);
    }

    private long mDirtyFlags = -1L;

    public PlusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]);
        // itemLayout is the root passed in from slot 0, so this clears the root's tag after
        // mapping.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass, and until it runs hasPendingBindings returns true.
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
        // With no variables in this layout, every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
