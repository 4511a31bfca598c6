/*
 * Binds an avatar image's click handling and a check indicator. setChecked, setOnClick and
 * setOnLongClick mark bits 0x1, 0x2 and 0x4, and invalidateAll marks 0x8. executeBindings pairs
 * each setter bit with 0x8 in the masks 0x9, 0xa and 0xc. A full pass therefore updates
 * everything, while a single setter updates only its own view property. The flags are read and
 * cleared under the same object lock the setters use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RoundedImageBinding extends AvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by resource id; mapBindings fills all three slots (root layout,
     * avatar, indicator image) itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView imageView;
    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public RoundedImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoundedImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setOnLongClick(android.view.View.OnClickListener OnLongClick) {
        this.onLongClickListener = OnLongClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // checked
        boolean checked = this.checked;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // onLongClickListener
        android.view.View.OnClickListener onLongClickListener = this.onLongClickListener;
        int checkedViewINVISIBLEViewVISIBLE = 0;

        // Runs on the checked bit or invalidate-all. For example, after setChecked(false) alone
        // the snapshot is 0x1, which gives INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


                if(checked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // An unchecked state uses INVISIBLE, not GONE, so the indicator keeps its space
                // and the layout does not shift when it toggles.
                checkedViewINVISIBLEViewVISIBLE = ((checked) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is the click bit or invalidate-all; only the avatar receives this listener.
            this.avatarImage.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.imageView.setVisibility(checkedViewINVISIBLEViewVISIBLE);
        }
        // 0xc is the setOnLongClick bit or invalidate-all, and it decides when the indicator
        // image's click listener is replaced.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageView.setOnClickListener(onLongClickListener);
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
                // 0x8 alone matches all three masks, so a full pass rewrites the visibility and
                // both listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; only the typed setters store values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
