/*
 * Binds the news screen layout, which has no variables of its own but embeds an included tab
 * layout whose binding it drives. It registers that child as a contained binding and forwards
 * invalidation and pending-binding checks to it. On each pass it clears its own flags and then
 * executes the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NewsFragmentBinding extends NewsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Nine slots in all; slot 2 holds the layout_tab binding, which is included inside the
        // view at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1
            , new String[]{"layout_tab"}
            , new int[]{2}
            , new int[]{com.fw.ssoldot.R.layout.layout_tab});

        // Slots 3 to 8 are looked up by id, while slots 0 to 2 come from tags and the include.
        viewIds = new SparseIntArray();
        viewIds.put(com.fw.ssoldot.R.id.ll_actionbar, 3);
        viewIds.put(com.fw.ssoldot.R.id.btn_alarm, 4);
        viewIds.put(com.fw.ssoldot.R.id.btn_search, 5);
        viewIds.put(com.fw.ssoldot.R.id.swipe_refresh, 6);
        viewIds.put(com.fw.ssoldot.R.id.rv_news, 7);
        viewIds.put(com.fw.ssoldot.R.id.loading_view, 8);
    }

    public NewsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private NewsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ThreeItemBinding) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
        );
        // Registers the included binding as contained by this one before invalidateAll forwards to
        // it.
        this.setContainedBinding(incSortTabs);
        this.linearLayout1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This binding's own flags carry no view updates, so they are only cleared; the child then
        // runs whatever work it has pending.
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(incSortTabs);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the child has any, even if this binding's own flags are zero.
        if (incSortTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the child first, so the rebind requested next also refreshes the tabs.
        incSortTabs.invalidateAll();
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
