/*
 * Connects a four-tab header layout to ListBookmarkTabBinding. mapBindings fills six slots: the
 * ConstraintLayout root (slot 0), a LinearLayout (slot 1) and four text views (slots 2 to 5),
 * which go to the superclass in slot order before a first pass is queued. The dirty flag is the
 * only state, and executeBindings clears it without touching any view, so the tab texts come from
 * the layout or from other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fw.ssoldot.R;

/**
 * Binds list_bookmark_tab: the views of ListBookmarkTabBinding, found by id; nothing is bound to them.
 */
public class TabBindingImpl extends ListBookmarkTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the constructor's cast order: tab_layout is the LinearLayout, and
        // first_tab to fourth_tab are the text views.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.first_tab, 2);
        sViewsWithIds.put(R.id.second_tab, 3);
        sViewsWithIds.put(R.id.third_tab, 4);
        sViewsWithIds.put(R.id.fourth_tab, 5);
    }

    private long mDirtyFlags = -1L;

    public TabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        // container is the root from slot 0. Its inflater tag is cleared before setRootTag stores
        // this binding in its place.
        this.container.setTag(null);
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
