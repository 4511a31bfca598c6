/*
 * Concrete binding for an option picker. Three text views stand for the choices "NEW", "A" and
 * "B", and the one whose value equals the current title shows a check drawable. Setting the title,
 * the SpinnerConfig or the view model records a dirty bit and requests a rebind. executeBindings
 * uses those bits to decide which steps to redo: the check marks, attaching the config to the
 * Actionbar, or attaching the click listeners. Clicks come back through onItemClick, which sends
 * "select" with the chosen value to the view model current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.callback2.PositionClickListener;
import app.model.SpinnerConfig;
import androidx.appcompat.content.res.AppCompatResources;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

public class SelectOptionBinding extends ScrollableActionbarBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the scroll view has a lookup id, in slot 5. Slots 1 to 4 are found by tag, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.scroll, 5);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the title changed, 0x2 the view model, 0x4 the config, and 0x8 bind
     * everything. executeBindings adds bits 0x10 to 0x200 to its local copy to note the result of
     * each title comparison.
     */
    private long mDirtyFlags = -1L;

    public SelectOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelectOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[5]
        );
        this.stateView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SpinnerConfig ActionBarTitle) {
        this.mConfig = ActionBarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable FwViewModel Handler) {
        this.mViewModel = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Each case ignores the click while no view model is set.
        switch(position) {
            case 2: {
                // handler
                final FwViewModel handler = mViewModel;
                final boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.invoke("select", "A");
                }
                break;
            }
            case 3: {
                // handler
                final FwViewModel handler = mViewModel;
                final boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.invoke("select", "B");
                }
                break;
            }
            case 1: {
                // handler
                final FwViewModel handler2 = mViewModel;
                final boolean handlerJavaLangObjectNull2 = (handler2) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler2.invoke("select", "NEW");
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
        // field title
        String title = mTitle;
        // field actionBarTitle
        SpinnerConfig actionBarTitle = mConfig;
        // check mark of the option view matching the title, null for the others
        Drawable mboundView2TitleJavaLangStringVal = null;
        Drawable mboundView1TitleJavaLangStringNEWAndroidDrawableMboundView1DrawableDrawableNull = null;
        Drawable mboundView3TitleJavaLangStringBAndroidDrawableMboundView3DrawableDrawableNull = null;
        // title.equals("A")
        boolean booleanTitleEqualsA = false;
        // title.equals("B")
        boolean booleanTitleEqualsB = false;
        // title.equals("NEW")
        boolean booleanTitleEqualsNEW = false;

        // Mask 0x9 means the title changed or everything is being bound. equals is case-sensitive,
        // and a null title matches none of the three values, so no option shows a check.
        if ((dirtyFlags & 0x9L) != 0) {
            booleanTitleEqualsA = (title != null) ? (title.equals("A")) : false;
            booleanTitleEqualsB = (title != null) ? (title.equals("B")) : false;
            booleanTitleEqualsNEW = (title != null) ? (title.equals("NEW")) : false;
            if ((dirtyFlags & 0x9L) != 0) {
                if (booleanTitleEqualsA) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (booleanTitleEqualsB) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (booleanTitleEqualsNEW) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // Example: a title of "B" puts ic_check on mboundView3 and null on mboundView1 and
                // mboundView2, which removes any earlier check from them. Each matching view loads
                // its own drawable.
                mboundView2TitleJavaLangStringVal = booleanTitleEqualsA ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_check) : null;
                mboundView1TitleJavaLangStringNEWAndroidDrawableMboundView1DrawableDrawableNull = booleanTitleEqualsNEW ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_check) : null;
                mboundView3TitleJavaLangStringBAndroidDrawableMboundView3DrawableDrawableNull = booleanTitleEqualsB ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check) : null;
        }
        // Mask 0xc covers a config change or the full pass, so the Actionbar in stateView is
        // attached on the first bind even if the config is still null.
        if ((dirtyFlags & 0xcL) != 0) {
            Actionbar.attachController(this.stateView, actionBarTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setDrawable(this.mboundView1, mboundView1TitleJavaLangStringNEWAndroidDrawableMboundView1DrawableDrawableNull);
            BindingAdapters.setDrawable(this.mboundView2, mboundView2TitleJavaLangStringVal);
            BindingAdapters.setDrawable(this.mboundView3, mboundView3TitleJavaLangStringBAndroidDrawableMboundView3DrawableDrawableNull);
        }
        // Listeners are attached only on the full pass. They need no rebinding later because they
        // look up the view model when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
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
