/*
 * Builds ItemHomeNewsBinding from an inflated item_home_news view. mapBindings collects five
 * slots: the root, an included title layout as a child binding, and three views by id. The
 * constructor hands them to the superclass. With no variables, its rebind cycle only clears its
 * own dirty bit and forwards invalidation, pending checks and execution to the child title
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fw.ssoldot.R;

/**
 * Binds item_home_news: the views of ItemHomeNewsBinding, found by id and the included layouts; nothing is bound to them.
 */
public class HomeNewsBindingImpl extends ItemHomeNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included layout_home_title and slots 2 to 4 the views
        // listed below; the size 5 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_home_title"},
            new int[] {1},
            new int[] {R.layout.layout_home_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Starts with every bit set, though the constructor replaces it with 0x1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutHomeTitleBinding) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]);
        setContainedBinding(this.imageText);
        // Clears the tag the layout put on the root for mapBindings to find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        imageText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(imageText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
