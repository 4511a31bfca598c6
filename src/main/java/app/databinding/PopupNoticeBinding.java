/*
 * Concrete binding, built on WebViewBinding, for a notice popup with a web view and two buttons.
 * The constructor creates two PositionClickListener callbacks, and executeBindings attaches them
 * only when the bind-everything bit 0x2 is set. Clicks return through onItemClick, which sends
 * "confirm" or "skip" to mViewModel. setViewModel only sets bit 0x1, so the listeners stay in
 * place and see the new model at the next click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

public class PopupNoticeBinding extends WebViewBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // popup_notice, the web view, is the only view found by id, in slot 3. The buttons in
        // slots 1 and 2 are found by tag.
        sViewsWithIds.put(R.id.popup_notice, 3);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    /**
     * Bit 0x1 means the view model changed and 0x2 means bind everything. Starting at -1L keeps
     * bindings pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PopupNoticeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.webkit.WebView) bindings[3]
                , (android.widget.Button) bindings[1]
        );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable FwViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // A click that arrives before any view model is set finds null and does nothing.
        switch(position) {
            case 2: {
                // handler
                final FwViewModel handler = mViewModel;
                final boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.invoke("confirm");
                }
                break;
            }
            case 1: {
                // handler
                final FwViewModel handler1 = mViewModel;
                final boolean handlerJavaLangObjectNull1 = (handler1) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler1.invoke("skip");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the full pass, since the listeners never need to change after they are
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback8);
            this.reloadButton.setOnClickListener(mCallback9);
        }
    }

    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
