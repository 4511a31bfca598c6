/*
 * Wires the title layout's views into the generated binding and drives its rebind cycle with one
 * dirty flag. The constructor maps the views into slots, clears their tags, registers on the root
 * and schedules a first pass. After that, invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No variables or observables exist,
 * so setVariable and onFieldChange always decline.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.fw.ssoldot.R;

/**
 * Binds the application title layout; nothing is set from data, so rebinding only clears the dirty
 * flag.
 */
public class ApplicationTitleBindingImpl extends ApplicationTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_application_title, 1);
        sViewsWithIds.put(R.id.view_margin, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ApplicationTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the title text, 2 the margin view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ApplicationTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, leaving the view tag free for other
        // use.
        this.mRoot.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag completes the pass.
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
            // Bit 1 is the only flag; any non-zero value means a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and false tells the caller the value
        // was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
