/*
 * Binds a layout that holds a ViewPager slider and a TabLayout indicator and has no variables. The
 * constructor maps three view slots, passes the two widgets to the parent binding and clears the
 * root's tag. executeBindings has nothing to write and only resets the dirty flags, so
 * hasPendingBindings returns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.google.android.material.tabs.TabLayout;

public class SliderIndicatorBinding extends TabLayoutPagerBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slider goes to slot 1 and indicator_layout to slot 2; slot 0 holds the RelativeLayout
     * kept as mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.indicator_layout, 2);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public SliderIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SliderIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TabLayout from slot 2 is passed before the ViewPager from slot 1, following the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0x0L;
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
                // Setting 0x1 makes the binding report pending work until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
