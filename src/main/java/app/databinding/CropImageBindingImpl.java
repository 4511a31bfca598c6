/*
 * Binds the crop screen: the action bar is driven by cropSetting, and the floating button's clicks
 * are routed back to this object as a ClickCallback. The constructor wraps itself and id 1 in a
 * PositionClickListener. onItemClick reads cropOption at tap time and invokes "changeImage" on it.
 * setCropSetting sets bit 0x2 and setCropOption sets bit 0x1; executeBindings reruns
 * Actionbar.attachController on 0x2 or on the full-rebind bit 0x4, and attaches the fab listener
 * only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.callback2.PositionClickListener;
import app.callback2.PositionClickListener.ClickCallback;
import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.dependency.cropImage.CropView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the crop image screen; also acts as the click callback for its floating button.
 */
public class CropImageBindingImpl extends CropImageBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cropView, 3);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final FloatingActionButton fab;
    // listeners
    private final View.OnClickListener fabClickListener;

    public CropImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, fab 1, action bar 2, cropView 3 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Actionbar) bindings[2]
            , (CropView) bindings[3]
            );
        this.actionbar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        setRootTag(root);
        // listeners
        this.fabClickListener = new PositionClickListener(this, 1);
        // The click listener is assigned just above, so the full-rebind pass this schedules
        // attaches a non-null listener to the fab.
        invalidateAll();
    }
    @Override
    public void setCropSetting(@Nullable SpinnerConfig cropSetting) {
        this.cropSetting = cropSetting;
        synchronized(this) {
            // Bit 0x2 marks cropSetting; the action bar rebinds on 0x2 or the full-rebind bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        // 4 is the property id reported for cropSetting; 177 below is the one reported for
        // cropOption.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCropOption(@Nullable FwViewModel cropOption) {
        this.cropOption = cropOption;
        synchronized(this) {
            // Bit 0x1 marks cropOption, which executeBindings() never reads; clicks read the field directly when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * position and view are ignored, so every tap that reaches here does the same thing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        FwViewModel cropOption = this.cropOption;
        // Taps before cropOption is set do nothing.
        if (cropOption != null) {
            cropOption.invoke("changeImage");
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinnerConfig cropSetting = this.cropSetting;

        if ((dirtyFlags & 0x6L) != 0) {
            // Uses cropSetting as read above, which is null if setCropSetting was never called.
            Actionbar.attachController(this.actionbar, cropSetting);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.fab.setOnClickListener(fabClickListener);
        }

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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks in executeBindings, so a full rebind redoes the action
            // bar and the fab listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables can be set only through the typed setters; this generic path accepts none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
