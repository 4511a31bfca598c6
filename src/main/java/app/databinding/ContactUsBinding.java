/*
 * Fills a contact-us screen. Three strings are formatted into resource text for three labels, a
 * fourth string is bound to an input, and a tab bar config and an item callback are attached to
 * custom views. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then applies only the bindings whose mask meets a set bit, where bit 0x80 stands
 * for a full refresh that also attaches the click listener. A click on the right icon view goes
 * through onItemClick to the view model's "selectImage" action, which is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.model.TabBarConfig;

public class ContactUsBinding extends UiContactUsBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 are found by view id. Slots 0 to 7 are the views the constructor casts and
     * keeps or passes up, and mapBindings locates them without this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.pageTitle, 9);
        sViewsWithIds.put(R.id.tv_email_label, 10);
        sViewsWithIds.put(R.id.et_text, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.camera_layout, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
    }

    // views
    private final CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor and attached only during a full refresh, so every pass
     * reuses the same listener object.
     */
    private final android.view.View.OnClickListener mCallback6;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[7]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (com.fw.ssoldot.comp.ListImage) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        this.actionbarView.setTag(null);
        this.firstInput.setTag(null);
        this.rightIconView.setTag(null);
        this.listImageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // The first pass runs with the full-refresh bit set, so every view gets its text, config
        // and listener even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 0x80, so this single value reruns every
            // binding.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public void setHint(String Version) {
        // Stores the value in hintText, which executeBindings formats into the contact_us_version
        // string for mboundView5. Bit 0x1 drives both the formatting and the binding.
        this.hintText = Version;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Os) {
        // titleText reaches mboundView4 through the contact_us_os string, gated by bit 0x2.
        this.titleText = Os;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FwViewModel Presenter) {
        this.viewModel = Presenter;
        synchronized (this) {
            // No mask in executeBindings contains bit 0x8, so this setter changes no view. The
            // view model matters only when onItemClick reads it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Device) {
        // subtitleText reaches mboundView3 through the contact_us_device string, gated by bit 0x4.
        this.subtitleText = Device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setTabBarConfig(TabBarConfig Actionbar) {
        // Bit 0x20 reruns attachController on actionbarView with this config.
        this.tabBarConfig = Actionbar;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Email) {
        // Bit 0x10 sends labelText to firstInput through bindString.
        this.labelText = Email;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> Images) {
        // Bit 0x40 rebinds this callback onto listImageView through bindListener.
        this.items = Images;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a setter that runs after this
            // point marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every binding in this pass uses one consistent
        // value.
        java.lang.String version = hintText;
        java.lang.String os = titleText;
        java.lang.String device = subtitleText;
        java.lang.String email = labelText;
        TabBarConfig actionbar = tabBarConfig;
        ResultCallback<ListEvent> images = items;

        java.lang.String androidStringContactVersionStringVersion = null;
        java.lang.String androidStringContactOsStringOs = null;
        java.lang.String androidStringContactDeviceStringDevice = null;

        // For example, after setTitle alone the flags are 0x2. Only the 0x82 masks hit, so just
        // the os string is formatted and set on mboundView4, and the other labels keep their text.
        long dirtyFlagsFinal = dirtyFlags;
        if ((dirtyFlagsFinal & 0x81L) != 0) {
            // getString puts the value into the resource's format. The view's own resources are
            // used so that the text matches that view's configuration.
            androidStringContactVersionStringVersion = mboundView5.getResources().getString(R.string.contact_us_version, version);
        }
        if ((dirtyFlagsFinal & 0x82L) != 0) {
            androidStringContactOsStringOs = mboundView4.getResources().getString(R.string.contact_us_os, os);
        }
        if ((dirtyFlagsFinal & 0x84L) != 0) {
            androidStringContactDeviceStringDevice = mboundView3.getResources().getString(R.string.contact_us_device, device);
        }
        if ((dirtyFlagsFinal & 0xa0L) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionbarView, actionbar);
        }
        if ((dirtyFlagsFinal & 0x90L) != 0) {
            BindingAdapters.bindString(this.firstInput, email);
        }
        // Only a full refresh attaches the listener, because the listener object never changes.
        if ((dirtyFlagsFinal & 0x80L) != 0) {
            this.rightIconView.setOnClickListener(mCallback6);
        }
        // Mask 0xc0 fires on a new items callback or on a full refresh.
        if ((dirtyFlagsFinal & 0xc0L) != 0) {
            com.fw.ssoldot.comp.ListImage.bindListener(this.listImageView, images);
        }
        if ((dirtyFlagsFinal & 0x84L) != 0) {
            // Each formatted string is applied under the same mask that produced it, so a label
            // whose bit is clear is neither formatted nor overwritten with the null local.
            BindingAdapters.bindString(this.mboundView3, androidStringContactDeviceStringDevice);
        }
        if ((dirtyFlagsFinal & 0x82L) != 0) {
            BindingAdapters.bindString(this.mboundView4, androidStringContactOsStringOs);
        }
        if ((dirtyFlagsFinal & 0x81L) != 0) {
            BindingAdapters.bindString(this.mboundView5, androidStringContactVersionStringVersion);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the view model when the click happens, so the latest setViewModel call counts.
        // With no view model set, the click does nothing.
        FwViewModel presenter = this.viewModel;
        if (presenter != null) {
            presenter.invoke("selectImage");
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): os
        flag 2 (0x4L): device
        flag 3 (0x8L): presenter
        flag 4 (0x10L): email
        flag 5 (0x20L): actionbar
        flag 6 (0x40L): images
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so nothing here triggers a rebind.
        return false;
    }
}
