/*
 * Fills a row layout from four values that arrive through typed setters: two strings, a click
 * listener and a boolean flag, each stored in a superclass field. Every setter stores its value,
 * ORs in its own dirty bit (0x1, 0x2, 0x4 or 0x8), notifies property observers and requests a
 * rebind; invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock and
 * updates each view whose mask, its input bit plus 0x10, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

public class TitleItemBinding extends ClickableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_layout fills slot 4 and iv_move slot 5; slot 0 is the root RelativeLayout, slots 1
        // to 3 are the three text views, and 6 below is the array size.
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.iv_move, 5);
    }

    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final TextView titleView;
    /**
     * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The names cross here: setTitle writes the subtitle field, which executeBindings shows in
     * nameView, and marks bit 0x1.
     */
    @Override
    public void setTitle(String viewModel) {
        this.subtitle = viewModel;

        synchronized (this) {
            // OR keeps bits from other setters, so several changes made before a pass are applied
            // together in one executeBindings.
            this.mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener viewModel) {
        this.clickListener = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * setSubtitle writes the title field, shown in titleView, and marks bit 0x4.
     */
    @Override
    public void setSubtitle(String viewModel) {
        this.title = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * The flag shows textView when true and hides it with GONE when false; it marks bit 0x8.
     */
    @Override
    public void setSelected(boolean viewModel) {
        this.selected = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = this.subtitle;
        View.OnClickListener clickHandler = this.clickListener;
        String description = this.title;
        boolean visible = this.selected;

        int visibleVisibilityGone = 0;


        if ((dirtyFlags & 0x18L) != 0) {
            // Record the branch taken for the visible state
            if ((dirtyFlags & 0x18L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            visibleVisibilityGone = visible ? View.VISIBLE : View.GONE;

        }
        // 0x12 is the listener bit 0x2 plus 0x10, so a new listener or a full pass reattaches it
        // to rootLayout.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textView.setVisibility(visibleVisibilityGone);
        }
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

    /**
     * invalidateAll overwrites the flags instead of ORing, so pending setter bits are dropped, but
     * every mask includes 0x10, so each view is still updated.
     */
    @Override
    public void invalidateAll() {
        // 0x10 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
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
