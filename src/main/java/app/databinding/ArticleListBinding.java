/*
 * Binds a screen that includes the home title layout as a child binding, next to a RecyclerView
 * and a margin view. This binding's own dirty bit only tracks a full refresh. invalidateAll,
 * hasPendingBindings and executeBindings each also pass through to the included header, so
 * refreshing, checking or running this binding does the same for the header.
 */
package app.databinding;

import android.view.View;

import com.fw.ssoldot.R;

public class ArticleListBinding extends ArticleListBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The view at index 0 includes layout_home_title, and that included binding is placed in
        // slot 1 of the mapped array.
        sIncludes.setIncludes(0
            , new String[] {"layout_home_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_home_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_margin, 2);
        sViewsWithIds.put(R.id.rv_article, 3);
    }

    public ArticleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots are the root container (0), the included header binding (1), view_margin
        // (2) and rv_article (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.LayoutHomeTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.container.setTag(null);
        // Registers header, which the base constructor assigned just above, as a child binding of
        // this one. invalidateAll below relies on header being set.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh of this binding. The header keeps its own flags,
                // which the next line sets.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's flags have been cleared.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
