/*
 * Binds a list item with a logo, two texts and a clickable root layout. Each setter stores its
 * value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock. It then updates only the views whose bit, or the
 * full-rebind bit 0x8, is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LogoItemBinding extends CompListShopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_logo, 3);
    }
    // views
    private final android.widget.TextView titleText;

    public LogoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LogoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout passed up as layout, and slot 3 is the logo from the id map.
        // Slots 1 and 2 are tag-located texts whose tags are then cleared.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.layout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText1(String Text1) {
        // The value is stored in field text2, which executeBindings shows in titleView under mask
        // 0xa.
        this.text2 = Text1;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setText2(String Text2) {
        // The value is stored in field text1, which is shown in titleText under mask 0xc.
        this.text1 = Text2;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The locals swap the names back: local text1 holds setText1's value and local text2 holds
        // setText2's value.
        java.lang.String text1 = this.text2;
        java.lang.String text2 = this.text1;
        // Mask 0xc is bit 0x4 from setText2 plus the full-rebind bit 0x8. For example,
        // setText2("Shop") with no other change sets only 0x4, so titleText is updated and
        // titleView keeps its text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.layout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of masks 0xc, 0x9 and 0xa, so a full rebind refreshes both texts and
            // the listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
