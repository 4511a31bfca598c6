/*
 * Binds a layout whose root ConstraintLayout holds an included actionbar binding and a
 * RecyclerView. mapBindings fills a three-slot array, and the private constructor unpacks it into
 * the superclass fields. The layout has no variables and observes no fields, so this class only
 * keeps a dirty-flag word under its own lock. It passes execution, pending checks and invalidation
 * on to the contained header binding, keeping both layouts in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that includes the actionbar layout and forwards binding work to that child binding.
 */
public class ZenmeLixBindingImpl extends ZenmeLixBinding {

    /**
     * Maps the include tag "actionbar" inside root slot 0 to slot 1, with the actionbar layout as
     * the layout to inflate there.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Three slots: the root, the included actionbar at 1, and the list at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"actionbar"}
            , new int[] {1}
            , new int[] {com.fw.ssoldot.R.layout.actionbar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the RecyclerView id is listed, mapped to slot 2. The included layout is found
        // through sIncludes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.rv_offline_shop, 2);
    }
    /**
     * All bits are set at first, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ZenmeLixBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZenmeLixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields, which matches the one contained binding.
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Ties the included binding to this one so both are driven together.
        setContainedBinding(header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's own tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // dirtyFlags is only read or written under this monitor, which invalidateAll and
            // hasPendingBindings also use.
            dirtyFlags = 0;
        }
        // Runs the child after clearing this binding's flags; skipping it leaves the actionbar
        // unbound.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // A pending child makes this binding pending too.
            if (header.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Invalidating also invalidates the child, so a full rebind covers both layouts.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated outside the lock. requestRebind then schedules a later
        // executeBindings, which clears the flags again.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notice never asks for a rebind.
        return false;
    }
}
