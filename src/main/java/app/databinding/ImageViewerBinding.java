/*
 * Hands the six views of an image slider layout, found by id, to its superclass and keeps the root
 * ConstraintLayout in a field of its own. No data is bound: invalidateAll sets one pending bit and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageViewerBinding extends UiImageSliderBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Ids map to slots 1 to 6; slot 0, the ConstraintLayout, is kept here rather than passed
        // up.
        viewIdMap.put(com.fw.ssoldot.R.id.ll_actionbar, 1);
        viewIdMap.put(com.fw.ssoldot.R.id.back_button, 2);
        viewIdMap.put(com.fw.ssoldot.R.id.count_text, 3);
        viewIdMap.put(com.fw.ssoldot.R.id.grid_button, 4);
        viewIdMap.put(com.fw.ssoldot.R.id.iv_image_grid, 5);
        viewIdMap.put(com.fw.ssoldot.R.id.vp_image, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ImageViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, so slots appear out of sequence: 2,
        // 5, 1, 4, 3, 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value would do; it only keeps hasPendingBindings true until the
                // next pass.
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
            // There is nothing to push into views, so clearing the flags completes the pass.
            this.dirtyFlags = 0;
        }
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
