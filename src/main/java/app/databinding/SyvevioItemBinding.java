/*
 * Binds a bookmark list item: twenty views found by id are cast and passed to
 * ListBookmarkSyvevioItemBinding, and nothing is ever written to them. The constructor maps
 * twenty-one slots, clears the root's tag, stores this binding on the root and calls
 * invalidateAll. A single dirty bit then only tracks the empty pass: invalidateAll sets it and
 * requests a rebind, executeBindings clears it and hasPendingBindings tests it. Variables and
 * observable fields are always refused.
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
 * Binds list_bookmark_syvevio_item: the views of ListBookmarkSyvevioItemBinding, found by id; nothing is bound to them.
 */
public class SyvevioItemBinding extends ListBookmarkSyvevioItemBinding {

    /**
     * Assigned null in the static block, because no other layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 20; slot 0 is left to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the superclass field order, so the constructor casts them in sequence from
        // 1 to 20.
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.constraint_layout1, 2);
        sViewsWithIds.put(R.id.constraint_layout2, 3);
        sViewsWithIds.put(R.id.constraint_layout3, 4);
        sViewsWithIds.put(R.id.constraint_layout4, 5);
        sViewsWithIds.put(R.id.image_view1, 6);
        sViewsWithIds.put(R.id.image_view2, 7);
        sViewsWithIds.put(R.id.image_view3, 8);
        sViewsWithIds.put(R.id.image_view4, 9);
        sViewsWithIds.put(R.id.constraint_layout5, 10);
        sViewsWithIds.put(R.id.linear_layout1, 11);
        sViewsWithIds.put(R.id.linear_layout2, 12);
        sViewsWithIds.put(R.id.text_view1, 13);
        sViewsWithIds.put(R.id.text_view2, 14);
        sViewsWithIds.put(R.id.text_view3, 15);
        sViewsWithIds.put(R.id.text_view4, 16);
        sViewsWithIds.put(R.id.text_view5, 17);
        sViewsWithIds.put(R.id.text_view6, 18);
        sViewsWithIds.put(R.id.text_view7, 19);
        // The highest slot is 20, so the count passed to mapBindings must be at least 21.
        sViewsWithIds.put(R.id.divider, 20);
    }

    /**
     * -1 sets every bit, so the item reads as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public SyvevioItemBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private SyvevioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type behind its id. A mismatch fails with a
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (View) bindings[20]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared before this binding is stored on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit; the item has nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until the first pass runs after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so zeroing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
