/*
 * Shows a brand's title as the text of the label view in a four-slot layout whose card and brand
 * image are found by id. invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings
 * clears the bits under the lock and rewrites the label when either bit of mask 0x3 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

public class BrandImageBinding extends ItemFollowBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 2);
        sViewsWithIds.put(R.id.iv_brand, 3);
    }

    /**
     * Starts with every bit set, so a rebind is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public BrandImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BrandImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four views, including the ConstraintLayout root in slot 0, go to the superclass, so
        // this class keeps no view fields of its own.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.brandLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = title;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is passed to BindingAdapters.setText unchanged, null included; how null is
            // shown depends on that adapter.
            BindingAdapters.setText(this.label, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing is set through the generic setVariable path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
