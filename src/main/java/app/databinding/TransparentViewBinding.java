package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R.id;

/**
 * This binding has no variables; it only holds the root and the view_transparent view.
 */
public class TransparentViewBinding extends TransparentViewBaseBinding {

    private static final ViewDataBinding.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TransparentViewBinding(androidx.databinding.f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.C(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TransparentViewBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        I(view);
        y();
    }

    @Override
    protected void j() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // A single bit is enough to record a pending first pass.
            dirtyFlags = 0x1L;
        }
        F();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast passed to the parent constructor.
        sViewsWithIds.put(id.view_transparent, 1);
    }
}
