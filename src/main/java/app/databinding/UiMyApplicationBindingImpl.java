/*
 * Binds a list screen whose only bound content is an included action bar. The root is at slot 0
 * and the included ActionbarBinding at slot 1, and a swipe layout and a RecyclerView are found by
 * id at slots 2 and 3. Because the child is registered with this binding, invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it after handling their own dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

/**
 * Binding for the application list screen; only the included action bar has bound content.
 */
public class UiMyApplicationBindingImpl extends UiMyApplicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Four slots; the action bar layout is included at index 1 under the root at index 0.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the parent that the include sits in. The name, slot and layout arrays line up
        // by position, one entry per include.
        includes.setIncludes(0
            , new String[] {"actionbar"}
            , new int[] {1}
            , new int[] {R.layout.actionbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_layout_application, 2);
        viewIds.put(R.id.rv_my_application, 3);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public UiMyApplicationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private UiMyApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the one included binding.
        super(bindingComponent, root, 1
            , (ActionbarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        // Registers the included binding as a child so its lifecycle follows this one.
        this.setContainedBinding(this.actionbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared under the lock before the child runs, so a change that arrives
            // during the child's pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs pending bindings of the included action bar; this layout has no expressions of its
        // own.
        executeBindingsOn(actionbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included action bar is dirty even when this binding is not.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit used here. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // A full rebind also invalidates the included action bar so both refresh together.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as no variable is declared on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored.
        return false;
    }
}
