/*
 * Builds HomeTodayRaffleItemBinding from an inflated view whose constraint layout root holds an
 * included title layout, a margin view and a raffle recycler view. The constructor maps four
 * slots, registers the title as a child binding and schedules a first pass. Afterwards each
 * invalidation, pending check and rebind pass is passed on to that child, since this class binds
 * no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.R;

/**
 * Binds a raffle block that includes a title layout as a child binding.
 */
public class HomeTodayRaffleItemBindingImpl extends HomeTodayRaffleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The included title layout goes into slot 1 under the root at slot 0. Slot 1 must be left
        // out of sViewsWithIds.
        sIncludes.setIncludes(0, new String[] {"layout_home_title"},
                new int[] {1}, new int[] {R.layout.layout_home_title});
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 is the margin view and slot 3 the recycler; the super call passes 3 before 2
        // because it follows the superclass parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_margin, 2);
        sViewsWithIds.put(R.id.rv_today_raffle, 3);
    }

    private long mDirtyFlags = -1L;

    public HomeTodayRaffleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTodayRaffleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable fields the superclass tracks, unlike the 0 used by the flat
        // bindings.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (LayoutHomeTitleBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (View) bindings[2]
        );
        // raffleLayout is slot 0, the root, so this clears the tag mapBindings read.
        this.raffleLayout.setTag(null);
        // Registering the child lets it share this binding's lifecycle owner and rebind
        // scheduling.
        setContainedBinding(imageTextBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation; any non-zero value makes hasPendingBindings report
            // true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // The child binding is invalidated along with this one, so both redraw in full.
        imageTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too; otherwise a parent rebind would
        // skip it.
        if (imageTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a bit set by invalidateAll
        // after this point stays for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run inside this pass, so both update in the same frame.
        executeBindingsOn(imageTextBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
