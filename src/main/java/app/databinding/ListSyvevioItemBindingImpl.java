/*
 * Looks up the fourteen views of a list item by id and hands them, with the root at slot 0, to
 * ListSyvevioItemBinding. Because nothing is bound, the dirty flag only records that a pass is
 * pending, and the pass itself just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds list_syvevio_item: the views of ListSyvevioItemBinding, found by id; nothing is bound to them.
 */
public class ListSyvevioItemBindingImpl extends ListSyvevioItemBinding {

    /**
     * Null, as there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number after each id is its slot in the mapBindings array and the index cast in the
        // private constructor; the two must change together.
        sViewsWithIds.put(R.id.like_check, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.like_button, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.brand_logo, 5);
        sViewsWithIds.put(R.id.guest_like, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.brand_name, 10);
        sViewsWithIds.put(R.id.like_count, 11);
        sViewsWithIds.put(R.id.comment_count, 12);
        sViewsWithIds.put(R.id.read_count, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    /**
     * All bits set, so hasPendingBindings reports true from construction; invalidateAll then
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListSyvevioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: slot 0 for the root plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ListSyvevioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as the first ConstraintLayout after the CheckBox; slots 2 and
        // 3 are also cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]);
        // Clears the root's tag before setRootTag claims the root for this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites whatever was set, leaving 0x1 as the only pending bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
