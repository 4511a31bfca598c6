/*
 * Binds the report screen's layout, which has no bound variables. The constructor maps thirteen
 * views by id into a 14-slot array and passes them to the superclass as typed fields, including
 * the radio group and its seven radio buttons. After that the dirty-flag cycle holds a single bit
 * that invalidateAll sets and executeBindings clears, so a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportBinding extends UiReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.fw.ssoldot.R.id.ll_action_bar, 1);
        sViewIds.put(com.fw.ssoldot.R.id.iv_back, 2);
        sViewIds.put(com.fw.ssoldot.R.id.tv_report_title, 3);
        sViewIds.put(com.fw.ssoldot.R.id.line, 4);
        sViewIds.put(com.fw.ssoldot.R.id.rg_report, 5);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_slander, 6);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_advertisement, 7);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_lewd, 8);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_spam, 9);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_unpleasant_expression, 10);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_inappropriate_nickname, 11);
        sViewIds.put(com.fw.ssoldot.R.id.rb_report_fraud, 12);
        // Indices 1 to 13 must stay below the 14 given to mapBindings; slot 0 holds the root.
        sViewIds.put(com.fw.ssoldot.R.id.tv_report_post, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
    }
    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons are passed in an order that differs from their slots (7, 12, 11, 8, 6,
        // 9, 10). The superclass parameter order decides which field each button becomes, so
        // swapping indices here reassigns the fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has located it.
        mRoot.setTag(null);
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
    protected void executeBindings(){
        synchronized(this) {
            // Nothing is bound, so clearing the bit is all a pass does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
