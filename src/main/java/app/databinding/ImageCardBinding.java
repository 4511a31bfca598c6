/*
 * Connects an inflated card layout to the view fields of its superclass: a root layout, a card, an
 * image and a text label. The layout has no bound variables, so the binding only tracks whether a
 * pass is pending and clears that state when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ImageCardBinding extends CommunityBrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills; slot 0 is the root layout,
        // which the constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.brand_image, 2);
        sViewsWithIds.put(R.id.brand_name, 3);
    }

    private long mDirtyFlags = -1L;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root in slot 0 plus the three views keyed by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[0], (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]
        );
        this.itemLayout.setTag(null);

        setRootTag(root);
        // Sets the single bit 0x1, replacing the initial -1, so one binding pass is scheduled even
        // though it binds nothing.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty bits are cleared
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 0x1L;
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
