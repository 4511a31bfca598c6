/*
 * Fills DialogFragmentBookmarkGuideBinding from an inflated dialog_fragment_bookmark_guide tree.
 * mapBindings collects the five views with ids, plus the root, into a six-slot array. Only slots 3
 * and 5, the second guide text and the confirm button, reach the superclass; the other views are
 * located but not kept. With no variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds dialog_fragment_bookmark_guide: the views of DialogFragmentBookmarkGuideBinding, found by id; nothing is bound to them.
 */
public class DialogFragmentBookmarkGuideBindingImpl extends DialogFragmentBookmarkGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The casts in the private constructor depend on these slot numbers. Adding an id means
        // choosing a new slot and raising the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bookmark_text, 1);
        sViewsWithIds.put(R.id.tv_bookmark_guide_1, 2);
        sViewsWithIds.put(R.id.tv_bookmark_guide_2, 3);
        sViewsWithIds.put(R.id.iv_bookmark_guide, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    private long mDirtyFlags = -1L;

    public DialogFragmentBookmarkGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogFragmentBookmarkGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again for that view. The
        // root's own tag was cleared just before this call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
