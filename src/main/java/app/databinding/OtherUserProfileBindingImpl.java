/*
 * Holds the views of another user's profile screen, found by id through mapBindings, and binds no
 * data to them. The constructor maps the view tree into seven slots, hands slots 1 to 6 to the
 * superclass, links the root to this binding and marks everything dirty. The dirty-flag methods
 * share one lock on this object, and executeBindings only clears the flag, so a rebind pass never
 * changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

/**
 * Binds another user's profile screen: action bar views, a swipe layout and a list, none bound to
 * data.
 */
public class OtherUserProfileBindingImpl extends OtherUserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_actionbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.swipe_layout_profile, 5);
        sViewsWithIds.put(R.id.rv_other_user_profile, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 8 before any
     * pass can run.
     */
    private long mDirtyFlags = -1;

    public OtherUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root and 1 to 6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OtherUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order, so each index must stay paired with its cast
        // type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[5]
                , (TextView) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then links the view
        // to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, so hasPendingBindings reports true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, since hasPendingBindings only tests for zero and
            // executeBindings never reads bits.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled, because this layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
