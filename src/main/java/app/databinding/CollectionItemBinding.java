/*
 * Binds one string, supplied through setImageUrl, onto a text view in a collection item layout,
 * and uses dirty bits so that work runs only when something has changed. The constructor maps the
 * inflated views into numbered slots, passes them to the superclass fields and marks everything
 * dirty. The setter records its value, sets a bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and applies the binding only if a relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

public class CollectionItemBinding extends MyItemImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 and 1 are not listed
     * here, so mapBindings does not find those views through this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_image, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.more_image_badge, 4);
        sViewsWithIds.put(R.id.placeholder_image, 5);
        sViewsWithIds.put(R.id.iv_empty_img, 6);
        sViewsWithIds.put(R.id.tv_empty_collection_property_2, 7);
        sViewsWithIds.put(R.id.cl_user_item_empty, 8);
        sViewsWithIds.put(R.id.iv_item_empty, 9);
        sViewsWithIds.put(R.id.tv_item_empty, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public CollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 11 slots, one past the highest index (10) used in the table, and hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root layout, which this class keeps itself instead of passing it to the
        // superclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds the current value into dateView even if setImageUrl
        // has never been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-refresh bit 0x2 stays set. This replaces
            // the all-ones starting value when the constructor calls it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass survives to the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // Mask 0x3 covers the value bit and the full-refresh bit. After setImageUrl alone the
        // flags are 0x1, and after invalidateAll they are 0x2; in either case the string goes to
        // dateView.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindString(this.dateView, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled, so values reach this binding only through its
        // typed setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so a field change never triggers a rebind from here.
        return false;
    }
}
