/*
 * Maps an image item with a delete control (the item image, the delete wrapper and its icon) onto
 * WriteImageItemBinding without binding any data. The constructor ends with invalidateAll, so one
 * pass stays pending until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ImageDeleteBinding
extends WriteImageItemBinding {
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ImageDeleteBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the tag-matched item layout, and 1 to 3 come from the ids registered in
        // the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImageDeleteBinding(DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objectArr[0], (ImageView) objectArr[3], (ImageView) objectArr[1], (LinearLayout) objectArr[2]);
        this.itemLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flags that hasPendingBindings
            // checks.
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
            // Any nonzero value marks a pending pass. 4 is the bit that the next executeBindings
            // clears.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_img, 1);
        sViewsWithIds.put(R.id.ll_image_delete, 2);
        sViewsWithIds.put(R.id.iv_image_delete, 3);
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
