/*
 * Binds a checkable row's click listener and title to its container and label. setOnClick marks
 * bit 0x1, setTitle marks 0x2 and invalidateAll sets 0x4; each setter requests a rebind.
 * executeBindings takes and clears the flags under the lock, then applies only the updates whose
 * masks match the snapshot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class CheckableItemBinding extends TitleImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the check image is looked up by resource id, into slot 2; slots 0 and 1 hold the
        // container and the label.
        sViewsWithIds.put(R.id.iv_check, 2);
    }

    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the listener and the text are written even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // title
        String title = this.title;

        // 0x5 is the listener bit or invalidate-all. A null listener is passed straight to
        // setOnClickListener, which leaves the container with no click listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(onClickListener);
        }
        // 0x6 is the title bit or invalidate-all. For example, after setTitle alone the snapshot
        // is 0x2, so only the label is updated and the container's listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which both masks in executeBindings
                // include.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; values come only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
