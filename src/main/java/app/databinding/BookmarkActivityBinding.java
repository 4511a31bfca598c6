/*
 * Binds the bookmark screen by finding its back button, list and empty text by id. The root
 * LinearLayout becomes the parent's contentLayout field. No data is bound, so a rebind only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds ui_bookmark: the views of UiBookmarkBinding, found by id; nothing is bound to them.
 */
public class BookmarkActivityBinding extends UiBookmarkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the views with ids; slot 0 is the root, which gives the array size 4.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.bookmark_list, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
    }

    private long mDirtyFlags = -1L;

    public BookmarkActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookmarkActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed second, as contentLayout, so the argument order
        // follows the parent's parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]);
        // Clears the tag that the layout gave the root, and setRootTag then replaces it with this
        // binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }
}
