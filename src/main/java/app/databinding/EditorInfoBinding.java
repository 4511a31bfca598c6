/*
 * Wires an editor info layout of eleven views into its superclass fields and binds no data to
 * them. The constructor collects the views with mapBindings, hands them over and runs
 * invalidateAll, whose single pending bit executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class EditorInfoBinding extends ListSyvevioDetailEditorContentBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Every listed view is found by id; the numbers are slots 1 to 10 of the bindings array,
        // and slot 0 holds clEditorContent.
        viewIdMap.put(com.fw.ssoldot.R.id.line, 1);
        viewIdMap.put(com.fw.ssoldot.R.id.ll_editor, 2);
        viewIdMap.put(com.fw.ssoldot.R.id.iv_editor_image, 3);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_editor_name, 4);
        viewIdMap.put(com.fw.ssoldot.R.id.rl_follow, 5);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_follow, 6);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_following, 7);
        viewIdMap.put(com.fw.ssoldot.R.id.tv_editor_detail, 8);
        viewIdMap.put(com.fw.ssoldot.R.id.rv_editor_items, 9);
        viewIdMap.put(com.fw.ssoldot.R.id.iv_follow_check, 10);
    }

    private long dirtyFlags = -1;
    public EditorInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private EditorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example, the
        // image at slot 3 comes before the View at slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        , (ImageView) bindings[10]
        );
        // Clears the tag mapBindings used to locate this view.
        this.clEditorContent.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing reads the flag's exact value; any non-zero value just keeps
                // hasPendingBindings true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to push, so a pass only clears the flags, which ends the pending
            // state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here; every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
