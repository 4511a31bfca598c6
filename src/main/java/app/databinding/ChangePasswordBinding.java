/*
 * Binds the change-password screen's views to fields of its base class, including an included
 * action bar layout whose own binding is nested inside this one. The constructor locates every
 * view once. After that, this class only keeps the nested binding in step: executeBindings clears
 * the local flag and runs the action bar's pending bindings, and hasPendingBindings and
 * invalidateAll also reach that child. No view here receives data, and the model passed to
 * setViewModel is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

public class ChangePasswordBinding extends ChangePasswordBindingBase  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The include sits inside the view in slot 0, which is the root, and its binding, made
        // from the actionbar layout, lands in slot 1 of the 19-slot array that mapBindings fills.
        SEARCH_INCLUDES = new IncludedLayouts(19);
        SEARCH_INCLUDES.setIncludes(0
                , new String[] {"actionbar"}
                , new int[] {1}
                , new int[] {R.layout.actionbar});
        // Slots 2 to 18 are found by view ID, and each slot number must match the bindings[n] cast
        // passed to the base constructor below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_update_pw, 2);
        VIEW_IDS.put(R.id.tv_pw_title, 3);
        VIEW_IDS.put(R.id.tv_current_pw, 4);
        VIEW_IDS.put(R.id.ll_current_pw, 5);
        VIEW_IDS.put(R.id.et_current_pw, 6);
        VIEW_IDS.put(R.id.btn_current_pw_delete, 7);
        VIEW_IDS.put(R.id.tv_current_pw_error_msg, 8);
        VIEW_IDS.put(R.id.tv_new_pw, 9);
        VIEW_IDS.put(R.id.ll_new_pw, 10);
        VIEW_IDS.put(R.id.et_new_pw, 11);
        VIEW_IDS.put(R.id.btn_new_pw_delete, 12);
        VIEW_IDS.put(R.id.tv_new_pw_error_msg, 13);
        VIEW_IDS.put(R.id.ll_new_pw_check, 14);
        VIEW_IDS.put(R.id.et_new_pw_check, 15);
        VIEW_IDS.put(R.id.btn_new_pw_check_delete, 16);
        VIEW_IDS.put(R.id.tv_new_pw_check_error_msg, 17);
        VIEW_IDS.put(R.id.tv_complete, 18);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    public ChangePasswordBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the nested binding as
        // an array indexed by the slot numbers above.
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 19, SEARCH_INCLUDES, VIEW_IDS));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ActionbarBinding) bindings[1]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[6]
                , (EditText) bindings[11]
                , (EditText) bindings[15]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                );
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the action bar binding to this one, so rebinds that the action bar requests are
        // routed through this binding.
        setContainedBinding(this.actionbar);
        setRootTag(root);
        // Replaces the -1 above with the full-rebind bit and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FwViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no variable.
        this.item = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(actionbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending here too, because a pass here runs it.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // Invalidating the child too means the next pass here redraws the action bar in full, not
        // just this layout.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so values can only be passed in through typed setters such
        // as setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
