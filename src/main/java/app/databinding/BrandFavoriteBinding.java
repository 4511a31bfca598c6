/*
 * Binds a brand list row by finding its favorite button, image, two layouts, logo and name text by
 * id. These become the parent's typed fields, and the row's content is set through them elsewhere.
 * No data is bound here, so a rebind only clears the dirty flag. The logo is a RoundedImageView,
 * so the layout must use that widget in slot 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds list_brand_item: the views of ListBrandItemBinding, found by id; nothing is bound to them.
 */
public class BrandFavoriteBinding extends ListBrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the views with ids; slot 0 is the root, which gives the array size 7.
        sViewsWithIds.put(R.id.favorite_icon, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.brand_layout, 3);
        sViewsWithIds.put(R.id.favorite_layout, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.name_text, 6);
    }

    private long mDirtyFlags = -1L;

    public BrandFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BrandFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding so that it can be looked up from the view later.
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
