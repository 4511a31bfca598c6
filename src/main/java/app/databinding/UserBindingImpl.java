/*
 * Concrete binding that takes a root CoordinatorLayout and three Buttons from the inflated layout
 * and gives each button its own PositionClickListener, with positions 1, 2 and 3. onItemClick
 * switches on that position and, when the inherited session is non-null, calls invoke with
 * "signSuccess", "profileSuccess" or "pwSuccess". The only binding state is dirty bit 0x2, set by
 * invalidateAll and consumed by executeBindings to attach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;

/**
 * Three buttons whose clicks forward a named event to session.
 */
public class UserBindingImpl extends UserBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    @NonNull
    private final android.widget.Button mFirstButton;
    @NonNull
    private final android.widget.Button mSecondButton;
    @NonNull
    private final android.widget.Button mThirdButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mThirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFirstClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondClickListener;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public UserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by tag because there is no id map: 0 is the root and 1 to 3 are
        // the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no views, so every view is kept in this class's own fields.
        super(bindingComponent, root, 0
        );

        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);

        // Slot 1 becomes the first button, which later gets the position-1 listener; a click on it
        // therefore sends "signSuccess".
        this.mFirstButton = (android.widget.Button) bindings[1];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (android.widget.Button) bindings[2];
        this.mSecondButton.setTag(null);
        this.mThirdButton = (android.widget.Button) bindings[3];
        this.mThirdButton.setTag(null);
        setRootTag(root);

        // Positions 1 to 3 must match the cases in onItemClick. Each listener is created once and
        // reused on every pass.
        this.mThirdClickListener = new PositionClickListener(this, 3);
        this.mFirstClickListener = new PositionClickListener(this, 1);
        this.mSecondClickListener = new PositionClickListener(this, 2);
        // Runs last, so that all three listener fields are assigned before any binding pass can
        // attach them.
        invalidateAll();
    }

    // index is the position each PositionClickListener was created with
    @Override
    public final void onItemClick(int index, View view) {
        // Any position other than 1, 2 or 3 matches no case, and the click does nothing.
        switch (index) {
            case 1: {
                // When session is null, the click is ignored.
                boolean cacheGuard__1 = (session == null) ? false : true;
                if (cacheGuard__1) {
                    session.invoke("signSuccess");
                }
                break;
            }
            case 2: {
                // The same null guard as case 1: the click is dropped while session is null.
                boolean cacheGuard__1 = (session == null) ? false : true;
                if (cacheGuard__1) {
                    session.invoke("profileSuccess");
                }
                break;
            }
            case 3: {
                // The same null guard as case 1; position 3 is the third button's listener.
                boolean cacheGuard__1 = (session == null) ? false : true;
                if (cacheGuard__1) {
                    session.invoke("pwSuccess");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock so that an invalidateAll during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No setter here sets bit 0x2, so the listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            // The same listener objects are set on every full refresh, so reattaching them has no
            // cumulative effect.
            this.mFirstButton.setOnClickListener(this.mFirstClickListener);
            this.mSecondButton.setOnClickListener(this.mSecondClickListener);
            this.mThirdButton.setOnClickListener(this.mThirdClickListener);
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
        synchronized (this) {
            // 0x2 is the only bit; it causes the listeners to be attached again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so nothing can be bound by id on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
