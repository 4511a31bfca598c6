/*
 * Binds the category filter screen by finding its action bar, ListCategory component, scroll view
 * and text view by id. These become the parent's typed fields. No variable is bound through this
 * class, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListCategory;

/**
 * Binds ui_filter_category: the views of CategoryListBinding, found by id; nothing is bound to them.
 */
public class CategoryBinding extends CategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the views with ids; slot 0 is the root, which gives the array size 5.
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.category, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.text_view, 4);
    }

    private long mDirtyFlags = -1L;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Actionbar and ListCategory are the app's own components, so the layout must declare
        // those exact classes in slots 1 and 2.
        super(bindingComponent, root, 0
            , (Actionbar) bindings[1]
            , (ListCategory) bindings[2]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }
}
