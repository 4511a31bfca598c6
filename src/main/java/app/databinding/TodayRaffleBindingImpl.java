/*
 * Binds a screen made of an included action bar, a RecyclerView and a SwipeRefreshLayout.
 * mapBindings fills four slots: the include as an ActionbarBinding in slot 1, and the two views
 * found by id in slots 2 and 3. The action bar binding is registered as contained. Every
 * invalidation, pending check and binding pass here is passed on to it after this binding's own
 * flag is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fw.ssoldot.R;

/**
 * Binds activity_today_raffle: the views of TodayRaffleBinding, found by id and the included layouts; nothing is bound to them.
 */
public class TodayRaffleBindingImpl extends TodayRaffleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the include inside the root, and its layout tag maps it to slot 1. Ids
        // then fill slots 2 and 3, making four slots in all.
        sIncludes.setIncludes(0,
            new String[] {"actionbar"},
            new int[] {1},
            new int[] {R.layout.actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    private long mDirtyFlags = -1L;

    public TodayRaffleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TodayRaffleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ActionbarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]);
        // Registers the child so its rebind requests go through this binding.
        setContainedBinding(this.actionbar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending while its own flag is set or while the action bar still has
        // work.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionbar);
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
