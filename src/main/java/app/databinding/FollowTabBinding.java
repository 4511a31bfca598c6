package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a screen with an included action bar, a tab layout and a view pager. It has no bound
 * variables of its own.
 */
public class FollowTabBinding extends UserFollowListBinding {
    
    private static final ViewDataBinding.i_2 INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.i_2(4);
        INCLUDES.a(
            0, new String[] {"actionbar"}, new int[] {1}, new int[] {com.fw.ssoldot.R.layout.actionbar});
        VIEW_IDS = new SparseIntArray();
        // The tab layout and view pager take slots 2 and 3. Slot 1 is the included action bar and
        // slot 0 is the root.
        VIEW_IDS.put(com.fw.ssoldot.R.ViewIds.tl_follow, 2);
        VIEW_IDS.put(com.fw.ssoldot.R.ViewIds.vp_follow, 3);
    }
    // views
    private final ConstraintLayout root;

    public FollowTabBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private FollowTabBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.H(this.actionbar);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.I(root);
        this.y();
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.u()) {
            return true;
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
                // 0x2 is the only bit set here. j() simply clears it.
                mDirtyFlags = 0x2L;
        }
        actionbar.y();
        F();
    }

    @Override
    protected void j() {
        synchronized(this) {
            // No flag is read, so the bind step only forwards to the action bar.
            mDirtyFlags = 0;
        }
        ViewDataBinding.l(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
