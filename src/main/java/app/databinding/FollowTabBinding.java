/*
 * Binds the follow screen layout, which holds an included actionbar, a TabLayout and a ViewPager,
 * and keeps the included actionbar in step with this binding. The public constructor maps the
 * inflated tree into a four-slot array, and the private one hands the slots to the superclass and
 * then marks everything dirty. There are no variables, so executeBindings only clears the flag and
 * forwards the pass to the actionbar. hasPendingBindings reports work when either this binding or
 * the actionbar has some.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class FollowTabBinding extends UserFollowListBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0, the root, contains one include named actionbar, which mapBindings inflates from
        // the actionbar layout into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
            0, new String[] {"actionbar"}, new int[] {1}, new int[] {com.fw.ssoldot.R.layout.actionbar});
        VIEW_IDS = new SparseIntArray();
        // Views looked up by id fill the remaining slots: the TabLayout goes to slot 2 and the
        // ViewPager to slot 3.
        VIEW_IDS.put(com.fw.ssoldot.R.id.tl_follow, 2);
        VIEW_IDS.put(com.fw.ssoldot.R.id.vp_follow, 3);
    }
    // views
    private final ConstraintLayout root;

    public FollowTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private FollowTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.setContainedBinding(this.actionbar);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which shadows the field assigned two lines
        // above.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit set here. executeBindings() simply clears it.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
