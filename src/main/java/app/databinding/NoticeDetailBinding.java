/*
 * Binds the notice detail screen, whose only bound part is an included action bar layout; this
 * binding holds no variables of its own. Each pass clears its own flag and runs the included
 * binding's pending work, and invalidation and the pending check are passed on to the included
 * binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoticeDetailBinding extends NewNoticeDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Declares that the root, slot 0, holds one include: the actionbar layout, whose binding
        // goes into slot 1 of the 3-slot array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"actionbar"}
            , new int[] {1}
            , new int[] {com.fw.ssoldot.R.layout.actionbar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 2.
        sViewsWithIds.put(com.fw.ssoldot.R.id.rv_notice_detail, 2);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NoticeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the included action bar binding to this one as its container.
        setContainedBinding(actionBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, so the action bar updates
        // together with this screen.
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // The screen also counts as pending when only the included binding has work left.
            if (actionBar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes a full pass here reach the action bar's
        // views.
        actionBar.invalidateAll();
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
