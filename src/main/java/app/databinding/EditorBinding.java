/*
 * Binds the editor layout, and the only thing it drives from data is the visibility of
 * containerLayout: shown when backPressEnabled is true, gone otherwise. setBackPressEnabled stores
 * the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the monitor and applies the visibility when
 * either bit is set. The root ConstraintLayout is kept in its own field because the base class
 * receives only the three inner views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.view.common.BackPressEditText;

public class EditorBinding extends BackPressInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_editor, 2);
        sViewsWithIds.put(R.id.et_text, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Bit 0x1 marks a changed backPressEnabled and bit 0x2 marks a full refresh. The starting
     * value of -1 keeps everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BackPressEditText) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.containerLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any earlier bits, but 0x2 alone still passes the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // The field is read after the flags are cleared. A setter running at the same time either
        // lands in this pass or marks the flags again for the next one.
        boolean backPressEnabled = this.backPressEnabled;
        int editorLayoutVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (backPressEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: after setBackPressEnabled(false) the flags are 0x1, 0x1 & 0x3 is nonzero,
            // and the container becomes View.GONE; with true it becomes View.VISIBLE.
            editorLayoutVisibility = backPressEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setVisibility(editorLayoutVisibility);
        }
    }

    @Override
    public void setBackPressEnabled(boolean editorVisible) {
        // The field is written before the dirty bit, so the rebind that the flag triggers reads
        // the new value.
        this.backPressEnabled = editorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(52);
        super.requestRebind();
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
