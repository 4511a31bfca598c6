/*
 * Builds ItemHomeTalkBinding from an inflated item_home_talk view, mapping six slots into the
 * superclass constructor: a constraint layout, an included title binding, a recycler view, a text
 * view and a plain view. It has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only manage one dirty bit and pass each call on to the included title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds item_home_talk: the views of ItemHomeTalkBinding, found by id and the included layouts; nothing is bound to them.
 */
public class HomeTalkBinding extends ItemHomeTalkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 covers the root at 0, the constraint layout at 1, the include at 2 and three ids
        // at 3 to 5; the include's slot is kept out of sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_home_title"},
            new int[] {2},
            new int[] {R.layout.layout_home_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.text_view, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    private long mDirtyFlags = -1L;

    public HomeTalkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeTalkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which here matches slot order 1 to 5.
        // The root at slot 0 is not passed and only has its tag cleared below.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LayoutHomeTitleBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]);
        setContainedBinding(this.imageTextBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        imageTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own bit clear, a pending child keeps the whole binding pending.
        if (imageTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(imageTextBinding);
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
