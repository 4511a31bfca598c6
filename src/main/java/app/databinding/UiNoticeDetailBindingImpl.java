/*
 * Fills the notice screen's views from the bound values. Construction maps the inflated layout
 * into a six-slot array, hands slots 3 to 5 to the base class and keeps the root and two text
 * views itself. Each setter stores its value, ORs in a dirty bit under the lock, reports the
 * property change and asks for a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose masks they hit.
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
import app.model.TabBarConfig;

/**
 * Notice screen; binds the actionbar config, url and title, while the user value is stored only.
 */
public class UiNoticeDetailBindingImpl extends UiNoticeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expression, giving each one the slot it fills in
     * the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 4);
        // The web view is only found by id; nothing here loads the url into it.
        sViewsWithIds.put(R.id.wv_notice, 5);
    }

    // views
    private final CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public UiNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are the bound views cast in the next constructor, and 4 and 5 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UiNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fw.ssoldot.comp.Actionbar) bindings[3]
                , (NestedScrollView) bindings[4]
                , (android.webkit.WebView) bindings[5]
        );
        this.actionbarView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 (0x10) is the full-rebind bit; each mask below includes it.
            mDirtyFlags = 0x10L;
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
    public void setUrl(String Url) {
        this.urlText = Url;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The numbers passed here are the property ids that observers receive: 161 for url, 48 for
        // title and 4 for the view model.
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setUser(FwViewModel User) {
        // Sets no flag and requests no rebind, so a new user never triggers view updates by
        // itself.
        this.user = User;
    }

    @Override
    public void setTitle(String Title) {
        this.titleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TabBarConfig ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step, so a setter running during the
            // pass sets bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String title = titleText;
        java.lang.String url = urlText;
        TabBarConfig viewModel = this.viewModel;

        // For example, after only setTitle the flags are 0x1: the 0x18 and 0x14 checks fail and
        // only mboundView2 is written. After invalidateAll the flags are 0x10 and all three
        // updates run.
        long dirtyFlagsFinal = dirtyFlags;
        // 0x18 = viewModel bit 0x8 plus 0x10.
        if ((dirtyFlagsFinal & 0x18L) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionbarView, viewModel);
        }
        if ((dirtyFlagsFinal & 0x14L) != 0) {
            // The url is shown as text in slot 1, and 0x14 = url bit 0x4 plus 0x10.
            BindingAdapters.bindString(this.mboundView1, url);
        }
        if ((dirtyFlagsFinal & 0x11L) != 0) {
            // 0x11 = title bit 0x1 plus 0x10.
            BindingAdapters.bindString(this.mboundView2, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 2 (0x4L): url
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing can be set by variable id; only the typed setters
        // change the values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
