/*
 * Maps the item_my_item views by id and hands them to ItemMyItemBinding. The static table gives
 * the ids slots 1 to 15, mapBindings fills a 16-slot array, and the private constructor casts
 * slots 0 to 15 in order. Pending state is one flag word under the instance lock, set by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds item_my_item: the views of ItemMyItemBinding, found by id; nothing is bound to them.
 */
public class ItemMyItemBindingImpl extends ItemMyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot except the root comes from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_view, 1);
        sViewsWithIds.put(R.id.normal_view, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.price_label, 9);
        sViewsWithIds.put(R.id.brand_text, 10);
        sViewsWithIds.put(R.id.price_text, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.count, 13);
        sViewsWithIds.put(R.id.extra, 14);
        sViewsWithIds.put(R.id.note, 15);
    }

    /**
     * All bits set, so hasPendingBindings is true from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemMyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass arguments run in slot order, 0 through 15, so the root
        // ConstraintLayout in slot 0 is passed up as the first view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (CardView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]);
        // container is a superclass field. Its tag is cleared before setRootTag attaches this
        // binding to root, and invalidateAll then schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is set, so hasPendingBindings already reports
        // true when the rebind is queued.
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
    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected with false, so name is only set through direct setName calls.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
