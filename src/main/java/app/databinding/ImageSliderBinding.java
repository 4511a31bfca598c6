/*
 * Binds a slider page made of an action bar, two slider views and a zoom container. The setters
 * for the banner, slider items and comment callback each store their value, set a dirty bit,
 * notify the property and request a rebind. executeBindings then touches only the views tied to
 * the bits that are set. Whether slider items exist decides which of the two sliders is visible,
 * and the older slider also receives the items, its origin type and the comment listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ImageSliderV1;

import app.constants.OriginType;
import app.data.ListEvent;
import app.model.Carousel;
import app.model.TabBarConfig;
import app.analytics.ResultCallback;

public class ImageSliderBinding extends SliderPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the zoom container is found by id; slot 0 is the root, and slots 1 to 3 are located
        // by their tags.
        sViewIds.put(com.fw.ssoldot.R.id.zoom, 4);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    /**
     * Starts as -1, so everything reads as pending until invalidateAll sets only the full-rebind
     * bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ImageSliderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private ImageSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fw.ssoldot.comp.Actionbar) bindings[3]
            , (com.fw.ssoldot.comp.ImageSlider) bindings[2]
            , (com.fw.ssoldot.comp.ImageSliderV1) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        actionbar.setTag(null);
        slider.setTag(null);
        legacySlider.setTag(null);
        mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public void setBanner(TabBarConfig banner) {
        this.mBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSliderItems(Carousel sliderItems) {
        this.mSliderItems = sliderItems;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setComments(ResultCallback<ListEvent> comments) {
        this.mComments = comments;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setModel(FwViewModel Model) {
        // Stores the model without setting a dirty bit, so no rebind follows from this call.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A value set in between is still picked
        // up, either in this pass or in the pass its setter requests.
        TabBarConfig mBanner = this.mBanner;
        ResultCallback<ListEvent> mComments = this.mComments;
        Carousel mSliderItems = this.mSliderItems;
        int imageSliderVisibility = 0;
        int imageSliderV1Visibility = 0;

        // 0x18 is the items bit 0x8 or the full-rebind bit 0x10. For example, setSliderItems(null)
        // leaves 0x8, so hasSliderItems is false, the V1 slider is hidden and the other one is
        // shown.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean hasSliderItems = mSliderItems != null;
            dirtyFlags |= hasSliderItems ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hasSliderItems ? 0x80L : 0x100L;
            }
            // ImageSlider shows only without slider items, ImageSliderV1 only with them
            imageSliderVisibility = hasSliderItems ? View.GONE : View.VISIBLE;
            imageSliderV1Visibility = hasSliderItems ? View.VISIBLE : View.GONE;
        }
        // Re-attaches the action bar for a new banner (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            Actionbar.attachController(this.actionbar, mBanner);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.slider.setVisibility(imageSliderVisibility);
            this.legacySlider.setVisibility(imageSliderV1Visibility);
            // Passes the items even when they are null, in which case this view has just been
            // hidden.
            ImageSliderV1.setData(this.legacySlider, mSliderItems);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The slider type is a constant, so it is applied only on a full rebind, such as the
            // first pass after construction.
            ImageSliderV1.setSliderType(this.legacySlider, OriginType.ORIGIN);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 covers a new comment callback (0x4) or a full rebind (0x10).
            ImageSliderV1.setListener(this.legacySlider, mComments);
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
