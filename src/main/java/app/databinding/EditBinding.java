/*
 * Binds a layout with a root RelativeLayout, a clear button and an edit text, and pushes only the
 * click listener onto the clear button. Setting the listener records a dirty bit, notifies
 * observers and schedules a rebind. executeBindings later copies and clears the bits under the
 * instance lock, then applies the listener when that bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditBinding extends SearchInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bit 0x1 marks a new click listener and 0x2 a full rebind. The starting all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public EditBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the clear button, and 2 the view registered by id in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
        );
        this.clearButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push the current listener, even when none has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during the pass sets its
        // bit again for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        View.OnClickListener onClick = mOnClick;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on a listener change (0x1) or a full rebind (0x2). A null onClick removes any
            // listener set earlier.
            this.clearButton.setOnClickListener(onClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.edit, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id here; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
