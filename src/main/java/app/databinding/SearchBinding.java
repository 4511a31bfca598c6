/*
 * Locates the search screen's views, including a nested search editor binding, and keeps that
 * nested binding in step with this one. None of this layout's own views are bound to data. A pass
 * clears the local flag and runs the editor's pending bindings, and hasPendingBindings and
 * invalidateAll also reach the editor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public class SearchBinding extends ActivitySearchBinding  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The editor include sits inside the view in slot 1, and its binding lands in slot 2 of
        // the 11-slot array. Slots 3 to 10 are found by ID.
        SEARCH_INCLUDES = new IncludedLayouts(11);
        SEARCH_INCLUDES.setIncludes(1
                , new String[] {"layout_search_editor"}
                , new int[] {2}
                , new int[] {R.layout.layout_search_editor});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 3);
        VIEW_IDS.put(R.id.tv_cancel, 4);
        VIEW_IDS.put(R.id.ll_search_empty, 5);
        VIEW_IDS.put(R.id.ll_search_title, 6);
        VIEW_IDS.put(R.id.tv_delete_all, 7);
        VIEW_IDS.put(R.id.rv_search_word, 8);
        VIEW_IDS.put(R.id.rv_brand, 9);
        VIEW_IDS.put(R.id.tv_all_brand, 10);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public SearchBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 11, SEARCH_INCLUDES, VIEW_IDS));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BackPressInputBinding) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                );
        this.mDirtyFlags = -1;
        this.clearText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes rebinds that the editor binding requests through this binding.
        setContainedBinding(this.backPressInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the editor's own pending work as part of this pass.
        ViewDataBinding.executeBindingsOn(backPressInput);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the editor counts as pending here, because a pass here runs it.
        if (backPressInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the editor too means a pass here redraws it in full, not just this layout.
        backPressInput.invalidateAll();
        requestRebind();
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
