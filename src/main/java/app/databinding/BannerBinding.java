/*
 * Binds a title, subtitle and click listener onto a layout made of a linear root, two text views
 * and a background image. Each setter stores its value in a superclass field, sets one bit in
 * mDirtyFlags under the object lock, and requests a rebind. executeBindings later reads and clears
 * the bits in one locked step and pushes only the changed values into the views. Bit 3 is the
 * full-refresh bit set by invalidateAll, so the constructor's call to it makes the first pass fill
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public class BannerBinding extends ClickableImageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the background image's view id to slot 3 of the bindings array, so mapBindings finds
     * that view by id; slots 0 to 2 hold the other bound views read in the constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Four is the size of the bindings array, matching slots 0 to 3 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (ImageView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been stored in its field.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with only the full bit and schedules the first executeBindings.
        invalidateAll();
    }

    static {

        VIEW_IDS.put(com.fw.ssoldot.R.id.background_image, 3);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 marks the listener; executeBindings tests it with mask 0xA.
            mDirtyFlags |= 1L << 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L << 2;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together means a setter that runs during this pass sets its bit
            // again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        View.OnClickListener clickListener2 = clickListener;
        String subtitle = this.subtitle;

        // 0xA is the listener bit or the full bit; for example flags 0x2 after setClickListener
        // attach the listener to the whole root layout rather than to the image.
        if ((0xAL & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(clickListener2);
        }
        // The combined mask is 0xC, meaning subtitle changed or full. Subtitle fills subtitleView.
        if ((dirtyFlags & (0x4L | 0xCL)) != 0) {

            BindingAdapters.setText(this.subtitleView, subtitle);
        }

        // 0x9 is the title bit or the full bit. Title fills titleView.
        if ((0x9L & dirtyFlags) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still awaits executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so every call reports the variable as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
