/*
 * Wraps an inflated item_talk_detail view tree in a data binding object that looks up fourteen
 * views and hands them to ItemTalkDetailBinding, without binding any data to them. The public
 * constructor calls mapBindings to fill an array whose slots follow sViewsWithIds, with slot 0
 * holding the root. The private constructor then casts each slot to its widget type. mDirtyFlags
 * is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds item_talk_detail: the views of ItemTalkDetailBinding, found by id; nothing is bound to them.
 */
public class ItemDetailCommentBinding extends ItemTalkDetailBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids fill slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.thumbnail_image, 3);
        sViewsWithIds.put(R.id.attachment_image, 4);
        sViewsWithIds.put(R.id.left_layout, 5);
        sViewsWithIds.put(R.id.center_layout, 6);
        sViewsWithIds.put(R.id.right_layout, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.message_text, 12);
        sViewsWithIds.put(R.id.count_text, 13);
    }

    /**
     * Any nonzero value means a rebind is due; it starts at -1 and the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root in slot 0 plus the 13 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemDetailCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget the layout has at that id, or a ClassCastException stops
        // construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RoundedImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]);
        // Slot 0 is the root, so rootLayout is the root view; its tag is cleared once lookup is
        // done and setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever raised; with no variables, one bit covers every change.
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
        // Only clears the flags, so after the first pass hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change marks the binding dirty.
        return false;
    }
}
