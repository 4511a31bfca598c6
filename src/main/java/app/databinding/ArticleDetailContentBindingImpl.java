/*
 * Supplies the binding for the article content layout. The constructor finds the container and the
 * WebView by id, hands them to the superclass, registers on the root and schedules a first pass.
 * Rebinding is only flag bookkeeping: invalidateAll sets bit 1 and requests a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Holds a WebView and its container and binds no data.
 */
public class ArticleDetailContentBindingImpl
extends ArticleDetailContentBinding {
    /**
     * Begins at -1, with all bits set, so the binding is pending until the first pass; the
     * constructor then resets it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null because the layout includes no other layout.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ArticleDetailContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 3 covers the root, ll_web_view and wv_content.
        this(bindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)bindingComponent, (View)view, (int)3, (IncludedLayouts)sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private ArticleDetailContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        // Slot 2 must be a WebView in the layout, or the cast throws.
        super(bindingComponent, view, 0
                , (ConstraintLayout)objectArr[0]
                , (LinearLayout)objectArr[1]
                , (WebView)objectArr[2]
        );
        // Clears the tag used to find the wrapper view, so the tag no longer holds binding data.
        this.wrapper.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; the WebView content is never set here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces the next pass, which is otherwise empty.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_web_view, 1);
        sViewsWithIds.put(R.id.wv_content, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
