/*
 * Builds ImageGridBinding from an inflated view with a constraint layout root, an action bar
 * layout with a back image, a count text and an image grid recycler view. The views are found by
 * id into five slots and passed to the superclass in its parameter order, while the root is kept
 * in a private field. Its rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

/**
 * Exposes action bar and grid views and binds no data.
 */
public class ImageGridBindingImpl
extends ImageGridBinding {
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    public ImageGridBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 5 covers the root and four ids, ll_actionbar through rv_image_grid.
        this(bindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)bindingComponent, (View)view, (int)5, (IncludedLayouts)sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private ImageGridBindingImpl(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        // The superclass order is image, layout, RecyclerView, text, which maps to slots 2, 1, 4,
        // 3.
        super(bindingComponent, view, 0
                , (ImageView) arrobject[2]
                , (LinearLayout) arrobject[1]
                , (RecyclerView) arrobject[4]
                , (TextView) arrobject[3]
        );

        // The superclass takes no root argument, so slot 0 is kept here and its tag is cleared.
        this.root = (ConstraintLayout) arrobject[0];
        this.root.setTag(null);
        // setRootTag ties this binding to the root view passed in, and invalidateAll then
        // schedules the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no variable to bind, so clearing the flag is enough.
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
            // The single bit requests the initial or a forced pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Static blocks run in textual order when the class is initialized, before any
        // constructor, so these are set before mapBindings reads them even though they appear
        // below it. A null sIncludes means there are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_actionbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_image_count, 3);
        sViewsWithIds.put(R.id.rv_image_grid, 4);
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
