/*
 * Binds a layout that holds a ViewPager slider and a TabLayout tab strip and has no variables. The
 * constructor maps three view slots, passes both widgets to the parent binding and clears the
 * root's tag. executeBindings only resets the dirty flags, so once invalidateAll's single bit has
 * been processed, hasPendingBindings returns false.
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

public class SliderTabBinding extends CompBannersBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slider goes to slot 1 and tab_layout to slot 2 of the three-slot array; slot 0 is the
     * root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public SliderTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SliderTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the ViewPager comes before the TabLayout, the reverse of the slot numbers' pairing
        // in SliderIndicatorBinding.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (TabLayout) bindings[2]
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
                // Setting 0x1 schedules a rebind that does nothing but clear this bit.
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
