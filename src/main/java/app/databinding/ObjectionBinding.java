/*
 * Concrete binding for the objection detail layout. The public constructor maps the inflated tree
 * into an eight-slot array, and the private one casts those slots into the ReportDetailBinding
 * view fields. It binds no variables, so executeBindings only clears the dirty flag. invalidateAll
 * sets that flag again and schedules a rebind, and hasPendingBindings reports true between those
 * two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ObjectionBinding extends ReportDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indexes 1 to 7 come from these view ids; index 0 is the root ConstraintLayout, which
        // fills the eighth slot of the array sized in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_action_bar, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.ll_objection, 4);
        sViewsWithIds.put(R.id.tv_objection, 5);
        sViewsWithIds.put(R.id.ll_loading, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public ObjectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ObjectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[5]
            , (WebView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root view's own tag is cleared, then setRootTag marks the root with this binding so
        // the binding library can find it from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
