/*
 * Binds an overlay item whose only work is wiring a click listener. invalidateAll sets bit 0x4,
 * and executeBindings sees that bit and sets mCallback6 on the action button. A click then reaches
 * onItemClick, which forwards the clicked view to viewState under the key "limitedList". The flag
 * is read and cleared under the lock before the listener is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;
import com.fw.ssoldot.R;

public class LimitedItemBinding extends ButtonOverlayBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image has an id entry. The button in slot 1 and the root in slot 0 take their
        // slots without an entry here, which gives an array size of 3.
        sViewsWithIds.put(R.id.limited_img, 2);
    }

    private final View.OnClickListener mCallback6;
    private long mDirtyFlags = -1;

    public LimitedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LimitedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (Button) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.overlayLayout.setTag(null);
        setRootTag(root);
        // The listener object is built once and reused on every rebind. It is created before
        // invalidateAll so it exists by the first pass.
        this.mCallback6 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        {

            // The position argument is ignored. When viewState is null, the click is dropped.
            boolean viewStateNotNull = (viewState) != (null);
            if (viewStateNotNull) {

                viewState.invoke("limitedList", view);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then zeroes the flags, so a change made during this pass sets them again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

// Set Logic
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
        }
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
            mDirtyFlags = 0x4L;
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
