/*
 * Binds one string, the slider title, into a TextView under a RelativeLayout root. The constructor
 * maps the layout into a three-slot array, passes the slider to the superclass, clears the tags on
 * the bound views and marks everything dirty. setSliderTitle sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and writes the title
 * through BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ImageSliderViewPager;

import app.adapters.BindingAdapters;

/**
 * Binds the slider title text; the slider view itself is only looked up by id and handed to the
 * superclass.
 */
public class CompImageSliderNewBindingImpl extends CompImageSliderNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the only view found by id; slots 0 and 1 are the root and the title view,
        // which mapBindings reaches through their layout tags.
        sViewsWithIds.put(R.id.slider, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mTitleView;
    /**
     * Starts with every bit set so nothing counts as bound before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CompImageSliderNewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 must cover the highest slot used, here the slider at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CompImageSliderNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageSliderViewPager) bindings[2]);
        this.mContainer = (RelativeLayout) bindings[0];
        // The tags are cleared once mapping has read them, so they do not stay on the views.
        this.mContainer.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit; executeBindings tests mask 3, so it rebinds the
            // title just like a title change (0x1) does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setSliderTitle the flags are 0x1, 0x1 & 3 is nonzero, and the text is
        // written; with flags 0 the view is left as it is.
        String sliderTitle = this.sliderTitle;
        // Mask 3 covers the title bit and the invalidate-all bit.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.mTitleView, sliderTitle);
        }
    }

    @Override
    public void setSliderTitle(@Nullable final String sliderTitle) {
        this.sliderTitle = sliderTitle;
        synchronized (this) {
            // Marks only the title dirty; the view updates on the next rebind, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted through the generic setter; the
        // title goes only through setSliderTitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is tracked, so there is never a change
        // to handle here.
        return false;
    }
}
