/*
 * Wraps list_shop_online_title in a binding that holds the root and four views found by id: two
 * texts, a divider and an image. Nothing is bound to them. The flags only record whether a rebind
 * pass is still due, being set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.TextView;

/**
 * Binds list_shop_online_title: the views of ListShopOnlineTitleBinding, found by id; nothing is bound to them.
 */
public class ItemOnlineApplyBinding extends ListShopOnlineTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots 1 to 4 follow the order in which the superclass takes them, and the root keeps
        // slot 0.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.info_button, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemOnlineApplyBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOnlineApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as a plain View and slot 4 as an ImageView, so info_button must be an
        // ImageView, or a subclass of one, for the cast to hold.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3], (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the flags change; the views keep whatever other code sets on them.
            mDirtyFlags = 0;
        }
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
