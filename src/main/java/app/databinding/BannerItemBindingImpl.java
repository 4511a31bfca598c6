/*
 * Binds a banner item whose two strings each feed one text view, chosen by dirty bits. Each setter
 * stores its value, ORs in its own bit, announces the change through notifyPropertyChanged and
 * requests a rebind. invalidateAll sets 0x4, the bit shared by both masks. executeBindings takes
 * the bits under the lock and sets only the views whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

/**
 * Binds a banner item with two strings that land in crossed fields: setTitle fills subtitle and
 * setSubtitle fills title.
 */
public class BannerItemBindingImpl extends BannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id; slots 1 and 2 hold the text views, which mapBindings
        // finds by their binding tags.
        sViewsWithIds.put(R.id.iv_banner, 3);
    }

    private final TextView subtitleView;
    /**
     * All bits are set at first, then narrowed to 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots; iv_banner at 3 is found by id and is never bound to data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Slot 1 is kept in this class rather than the superclass, and its tag is cleared like the
        // others.
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.bannerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String viewModel) {
        // This value reaches bannerText through mask 0x5, not subtitleView.
        this.subtitle = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Tells property listeners on this binding that the value changed, before the view itself
        // is refreshed on the next pass.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String viewModel) {
        // This value reaches subtitleView through mask 0x6.
        this.title = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(161);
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
        // Both fields are read once after the flags are taken, so the two views use one snapshot.
        String descriptionText = this.subtitle;
        String titleText = this.title;


        // 0x6 is setSubtitle (0x2) or a full rebind (0x4); a null string is passed straight to the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
        // Example: setTitle alone sets 0x1, which hits 0x5 but not 0x6, so only bannerText
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bannerText, descriptionText);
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

    @Override
    public void invalidateAll() {
        // 0x4 marks every binding as dirty
        synchronized (this) {
            // 0x4 is shared by both masks, so a full rebind rewrites both texts.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are reached only through the typed setters; nothing is accepted by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
