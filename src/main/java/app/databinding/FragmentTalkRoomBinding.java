/*
 * Binds a layout whose root ConstraintLayout holds an included action bar, a RecyclerView and an
 * empty-state LinearLayout, and it has no variables of its own. Its work is forwarding:
 * invalidateAll, executeBindings and hasPendingBindings each pass through to the included action
 * bar binding, so the two rebind as one unit. The constructor must run super first, because the
 * actionbar field it then registers and invalidates is assigned there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public class FragmentTalkRoomBinding extends ActivityItemTalkExistProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        // Four slots in the mapped view array: the root at 0, the included action bar at 1, and
        // the two id-only views at 2 and 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Inside the view at slot 0, the layout tagged "actionbar" is inflated as its own binding
        // from R.layout.actionbar and stored at slot 1.
        includedLayouts.setIncludes(0, new String[]{"actionbar"}, new int[]{1}, new int[]{R.layout.actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_product_talk_room, 2);
        sViewsWithIds.put(R.id.ll_empty_view, 3);
    }

    public FragmentTalkRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, (SparseIntArray) sViewsWithIds));
    }

    private FragmentTalkRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ActionbarBinding) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        // Nonzero until invalidateAll at the end of the constructor sets it to 2.
        this.mDirtyFlags = -1;
        // Registers the included binding as a child so the lifecycle owner and rebinds reach it
        // too.
        setContainedBinding(this.actionbar);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is tested, so any pending state leads to one pass that only runs the action
            // bar's bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.actionbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; a pending change in the included
        // layout still counts as pending here.
        if (this.actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because no setter adds other bits.
            this.mDirtyFlags = 2;
        }
        this.actionbar.invalidateAll();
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
