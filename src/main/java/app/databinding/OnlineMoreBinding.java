/*
 * Binds a layout made of a constraint root, a linear layout and a text view, with no variables or
 * expressions. The constructor hands the two inner views from slots 1 and 2 to the superclass.
 * executeBindings only clears the bit that invalidateAll sets, so hasPendingBindings turns false
 * after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class OnlineMoreBinding extends ShopOnlineMoreBinding {

    private static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    private static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        // Both inner views are mapped by id into fixed slots, which is why mapBindings gets a size
        // of 3 with the root in slot 0.
        _sViewsWithIds.put(R.id.ll_online_more, 1);
        _sViewsWithIds.put(R.id.tv_online_more, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public OnlineMoreBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                3, _sIncludes, _sViewsWithIds));
    }
    private OnlineMoreBinding(DataBindingComponent _bindingComponent, View _root, Object[] _others) {
        super(_bindingComponent, _root, 0
                , (LinearLayout) _others[1]
                , (TextView) _others[2]
        );
        this.rootLayout = (ConstraintLayout) _others[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is nothing to bind, so clearing the bits is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
