/*
 * Binds an item-detail layout that has no data variables. The constructor looks up nine view
 * slots, passes eight of them to the superclass, keeps the root LinearLayout itself and schedules
 * one pass. executeBindings only clears the dirty flag, and hasPendingBindings and invalidateAll
 * read and set that flag under the same lock.
 */
package app.databinding;

import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ItemDetailBinding extends ListItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and has no entry here. The eight ids take slots 1 to 8, which gives the
     * size 9 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_top_margin, 1);
        sViewsWithIds.put(R.id.ll_item_detail, 2);
        sViewsWithIds.put(R.id.tv_detail_content, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.ll_item_price, 5);
        sViewsWithIds.put(R.id.tv_item_price, 6);
        sViewsWithIds.put(R.id.view_price_private, 7);
        sViewsWithIds.put(R.id.content_icon, 8);
    }

    /**
     * The root view, kept from slot 0. The superclass receives only slots 1 to 8.
     */
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[4]
                , (View) bindings[7]
                , (View) bindings[1]
        , (ImageView) bindings[8]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
