/*
 * Binds the talk room screen, which embeds the action bar layout as a child binding beside a
 * swipe-refresh list and an empty-state view. The parent has no variables of its own, so its dirty
 * flags only track invalidation. invalidateAll, hasPendingBindings and executeBindings each also
 * forward to the action bar binding. The constructor registers the child with setContainedBinding
 * and then invalidates both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;
import com.fw.ssoldot.R;

public class TalkRoomBinding extends TalkRoomActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0, new String[] {"actionbar"},
                new int[] {1}, new int[] {R.layout.actionbar});
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.swipe_layout_talk_room, 2);
        sViewsWithIds.put(R.id.rv_talk_room, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
    }

    private long mDirtyFlags = -1L;

    public TalkRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 is the included action bar binding, and slots 2 to 4 are the
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TalkRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed on to ViewDataBinding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ActionbarBinding) bindings[1]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.talkRoomLayout.setTag(null);
        setContainedBinding(actionbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full refresh of this screen also redraws the action
        // bar.
        actionbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent's flag alone would miss work queued only in the action bar, so the child is
        // checked as well.
        if (actionbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding keeps its own flags, and executeBindingsOn runs its pending work as
        // part of this pass.
        executeBindingsOn(actionbarBinding);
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
