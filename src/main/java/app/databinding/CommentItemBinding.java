/*
 * Fills one comment row from seven values, each set through its own typed setter. A writer name, a
 * date, a hint and a count go into text views, two flags drive visibility, and one click listener
 * goes onto the row, the icon and the footer. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the lock, notifies observers and requests a rebind. executeBindings later
 * takes and clears those bits in one step and touches only the views whose bits were set, so
 * several setters called before a pass are applied together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

public class CommentItemBinding extends CommentItemBindingBase  {

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // No includes are used. Slots 1 to 6 of the 11-slot array are found by tag in the layout,
        // and slots 7 to 10 come from these IDs.
        SEARCH_INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.brands_layout, 7);
        VIEW_IDS.put(R.id.ll_title, 8);
        VIEW_IDS.put(R.id.tv_title, 9);
        VIEW_IDS.put(R.id.tv_society, 10);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    public CommentItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 11, SEARCH_INCLUDES, VIEW_IDS));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                );
        this.mDirtyFlags = -1;
        // These three tag strings replace the mapping tags, and they are the values a shared click
        // handler reads back from the clicked view.
        this.icon.setTag("comment");
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footer.setTag("like");
        this.valueText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag("item");
        this.extraText3.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with the single full-rebind bit, 0x100.
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        // Bit 0x4 marks only the listener. The other setters use 0x1 writer, 0x2 date, 0x10 hint,
        // 0x20 badge flag, 0x40 label flag and 0x80 count, so each pass can skip unchanged views.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        // requestRebind schedules a later executeBindings pass rather than running one now, so
        // bits from several setters accumulate until that pass.
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable String writer) {
        this.title = writer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(boolean MenuVisible) {
        this.enabled = MenuVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisible(boolean hidden) {
        this.checked = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setCount(int subtitle) {
        // The int is turned into text only in executeBindings, so a count of 0 shows as "0", not
        // as an empty footer.
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String date) {
        this.value = date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String writer;
        java.lang.String date;
        View.OnClickListener ClickHandler;
        java.lang.String hint;
        boolean hidden, MenuVisible;
        java.lang.String subtitle;
        int hiddenViewVISIBLEViewGONE = 0, MenuVisibleViewVISIBLEViewGONE = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass marks a bit for the next pass instead of having it lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        writer = this.title;
        date = this.value;
        ClickHandler = this.clickListener;
        hint = this.hint;
        hidden = this.checked;
        MenuVisible = this.enabled;
        subtitle = String.valueOf(this.subtitle);
        // Each mask is the view's own bit OR 0x100, so a full invalidate writes every view.
        // Example: after setBadgeVisible(false) alone, dirtyFlags is 0x20, 0x20 & 0x120 is
        // nonzero, and subtitleText becomes GONE.
        if ((dirtyFlags & 0x120L) != 0) {
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= hidden ? 0x1000L : 0x800L;
            }
            hiddenViewVISIBLEViewGONE = hidden ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= MenuVisible ? 0x400L : 0x200L;
            }
            // The label flag drives valueText: true gives VISIBLE, and false gives GONE, which
            // also removes it from layout.
            MenuVisibleViewVISIBLEViewGONE = MenuVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.valueText.setVisibility(MenuVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // One handler goes on the row, the hint and the like count, so it must tell them
            // apart by view tag.
            this.rootLayout.setOnClickListener(ClickHandler);
            this.icon.setOnClickListener(ClickHandler);
            this.footer.setOnClickListener(ClickHandler);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.viewText, hint);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.extraText3, writer);
        }
        // Example: setCount(12) alone sets only 0x80, so the footer is the one view written,
        // showing "12".
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.footer, subtitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.subtitleText.setVisibility(hiddenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any setter call until the next pass clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so the next pass rewrites all views,
            // including the click listeners with whatever handler is stored.
            mDirtyFlags = 256;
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
