/*
 * Wires a sale comment row's layout to ItemSaleDetailCommentInfoBinding. mapBindings fills eight
 * slots, and the seven views with ids (slots 1 to 7) go to the superclass constructor in slot
 * order. The root in slot 0 is used only to clear its tag. Author and date are held for the
 * superclass, but the local field count is 0 and executeBindings only resets the dirty flag, so no
 * view ever shows them from here.
 */
package app.databinding;

import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.LinearLayout;
import com.fw.ssoldot.R;

/**
 * Binds item_sale_detail_comment_info: the views of ItemSaleDetailCommentInfoBinding, found by id; nothing is bound to them.
 */
public class SaleCommentBindingImpl extends ItemSaleDetailCommentInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes cast in the constructor.
        // tv_talk_count is slot 7, the last one, and is passed as a TextView after the three plain
        // views.
        sViewsWithIds.put(R.id.comment_header_layout, 1);
        sViewsWithIds.put(R.id.reply_layout, 2);
        sViewsWithIds.put(R.id.talk_count_layout, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.comment_header_divider, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.tv_talk_count, 7);
    }

    private long mDirtyFlags = -1L;

    public SaleCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SaleCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's inflater tag has been cleared through slot 0, since the root has
        // no field of its own. This binding then becomes the root's tag.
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
    public void setAuthor(String author) {
        // Stores the author without marking anything dirty, so no rebind is requested.
        this.mAuthor = author;
    }

    @Override
    public void setDate(String date) {
        this.mDate = date;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
