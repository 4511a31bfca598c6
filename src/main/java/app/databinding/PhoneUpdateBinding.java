/*
 * Binding for a phone-update screen with an action bar, a confirm button and a coordinator root.
 * The setters store a notice or a session, mark a dirty bit and schedule a rebind. executeBindings
 * then attaches the notice to the action bar and, on a full invalidate, installs the click
 * listener. A click reaches onItemClick, which asks the session, when there is one, to invoke
 * "goToUpdatePhone".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

import app.callback2.PositionClickListener;

public class PhoneUpdateBinding extends UiSignUpSuccessBinding implements app.callback2.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new session, 0x2 a new notice and 0x4 a full invalidate; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final Button confirmButton;
    // listeners
    private final View.OnClickListener clickListener;

    public PhoneUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, the three slots come from the layout's binding tags: 0 is the
        // coordinator root, 1 the confirm button and 2 the action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhoneUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Actionbar) bindings[2]
            );
        this.actionbar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setNotice(SpinnerConfig notice) {
            this.notice = notice;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // notifies that the data has changed
            notifyPropertyChanged(4);
            super.requestRebind();
    }
    /**
     * A new session only sets bit 0x1, which executeBindings never tests, so the session is read
     * only when a click arrives and is not bound to any view.
     */
    @Override
    public void setSession(FwViewModel session) {
            this.session = session;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // notifies that the data has changed
            notifyPropertyChanged(177);
            super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
            // localize variables for thread safety
            FwViewModel session = this.session;
            // session != null
            boolean sessionJavaLangObjectNull = (session) != (null);
            // The session is copied to a local first so the null check and the invoke use the same
            // object even if setSession runs in between; a null session makes the click a no-op,
            // and position and view are ignored.
            if (sessionJavaLangObjectNull) {
                session.invoke("goToUpdatePhone");
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpinnerConfig notice = this.notice;

        // Example: after setNotice the flags are 0x2; 0x2 & 0x6 is nonzero, so the notice is
        // attached, while 0x2 & 0x4 is zero, so the listener is left alone. After invalidateAll
        // (0x4) both steps run.
        if ((dirtyFlags & 0x6L) != 0) {
            Actionbar.attachController(this.actionbar, notice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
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
                mDirtyFlags = 0x4L;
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
