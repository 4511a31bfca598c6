/*
 * Binds an app-info screen to values pushed in through its setters: each setter stores a value in
 * an inherited field, sets one dirty bit and requests a rebind, and executeBindings later reads
 * and clears those bits so it updates only the affected views. Taps on the update and change-mode
 * buttons reach onItemClick through two position listeners and become string commands on the
 * session view model. The included action-bar binding is invalidated, checked for pending work and
 * executed along with this one. Dirty flags are read and written only while holding the lock on
 * this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;

public class AppInfoBinding extends ProfileImageBinding implements app.callback2.PositionClickListener.ClickCallback  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slots 0 to 5 are the tagged views cast in the constructor, the
        // included actionbar layout under the root (slot 0) lands in slot 6, and the app icon,
        // which has an id but no expressions, takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"actionbar"},
            new int[] {6},
            new int[] {R.layout.actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView appVersionText;
    @NonNull
    private final android.widget.Button updateButton;
    @NonNull
    private final android.widget.LinearLayout currentVersionLayout;
    @NonNull
    private final android.widget.TextView currentVersionText;
    @NonNull
    private final android.widget.Button changeModeButton;
    // listeners
    private final android.view.View.OnClickListener updateListener;
    private final android.view.View.OnClickListener changeModeListener;

    public AppInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.ActionbarBinding) bindings[6]
                , (android.widget.ImageView) bindings[7]
                );
        // Registers the included action bar as a child binding so it follows this binding's
        // lifecycle.
        this.setContainedBinding(actionBar);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been found and stored in its field.
        this.rootLayout.setTag(null);
        this.appVersionText = (android.widget.TextView) bindings[1];
        this.appVersionText.setTag(null);
        this.updateButton = (android.widget.Button) bindings[2];
        this.updateButton.setTag(null);
        this.currentVersionLayout = (android.widget.LinearLayout) bindings[3];
        this.currentVersionLayout.setTag(null);
        this.currentVersionText = (android.widget.TextView) bindings[4];
        this.currentVersionText.setTag(null);
        this.changeModeButton = (android.widget.Button) bindings[5];
        this.changeModeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.updateListener = new app.callback2.PositionClickListener(this, 1);
        this.changeModeListener = new app.callback2.PositionClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // The setters store under different field names than their own: setTitle writes
        // description (bit 0x20, the "current: " text), setSubtitle writes title and
        // setDescription writes subtitle.
        this.description = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            // Bit 0x4 refreshes only the curr_version text in appVersionText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x40 drives the update button's text colour, enabled state and text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Bit 0x8 refreshes only the visibility of currentVersionLayout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String description) {
        this.subtitle = description;
        synchronized(this) {
            // Bit 0x10 changes the update button text, but the value is shown only while selected
            // is true.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setSession(@Nullable FwViewModel session) {
        this.session = session;
        synchronized(this) {
            // No view reads the session; it is read at click time in onItemClick, so this bit only
            // schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x100 is part of every mask tested in executeBindings, so
            // this alone refreshes every view.
            mDirtyFlags = 0x100L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending for this binding.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean visible = this.visible;
        java.lang.String subtitle = this.subtitle;
        java.lang.String description = this.description;
        boolean selected = this.selected;
        java.lang.String androidStringCurrVersionTitle = null;
        int visibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String currentDescription = null;
        java.lang.String androidStringCanUpdateVersionDescription = null;
        int updateButtonAndroidColorSelectedUpdateButtonAndroidColorSlateGray = 0;
        java.lang.String androidStringNowLatestVersion = null;
        if ((dirtyFlags & 0x104L) != 0) {
            androidStringCurrVersionTitle = appVersionText.getResources().getString(R.string.curr_version, title);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if(visible) {
                        // Bits 0x2000 and 0x4000 only record which branch was taken; nothing later
                        // tests them.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // INVISIBLE, not GONE, so the layout keeps its space when hidden.
            visibleViewVISIBLEViewINVISIBLE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null description becomes the text "current: null" through Java string
            // concatenation.
            currentDescription = "current: " + description;
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // Example: after only setSelected(true) the flags are 0x40, so both the 0x150 and
            // 0x140 tests pass; the colour becomes white, bit 0x1000 is set and the text becomes
            // can_update_version formatted with subtitle.
            if ((dirtyFlags & 0x140L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                updateButtonAndroidColorSelectedUpdateButtonAndroidColorSlateGray = getColorFromResource(updateButton, ((selected) ? (R.color.white) : (R.color.slate_gray)));
            }
        }
        // Bit 0x1000 is set above only when selected is true, so the formatted string is built
        // only when it will be shown.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidStringCanUpdateVersionDescription = updateButton.getResources().getString(R.string.can_update_version, subtitle);
        }

        if ((dirtyFlags & 0x150L) != 0) {
            if(selected) {
                androidStringNowLatestVersion = androidStringCanUpdateVersionDescription;
            }
            else {
                // When not selected, the fixed now_latest_version string is used and subtitle is
                // ignored.
                androidStringNowLatestVersion = updateButton.getResources().getString(R.string.now_latest_version);
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {
            app.adapters.BindingAdapters.setText(this.appVersionText, androidStringCurrVersionTitle);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.updateButton.setTextColor(updateButtonAndroidColorSelectedUpdateButtonAndroidColorSlateGray);
            // The button is clickable only while selected is true.
            this.updateButton.setEnabled(selected);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            app.adapters.BindingAdapters.setText(this.updateButton, androidStringNowLatestVersion);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full rebind, which the constructor triggers.
            this.updateButton.setOnClickListener(this.updateListener);
            this.changeModeButton.setOnClickListener(this.changeModeListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.currentVersionLayout.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            app.adapters.BindingAdapters.setText(this.currentVersionText, currentDescription);
        }
        // Runs the included action bar's bindings after this binding's own views have been
        // updated.
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Positions come from the constructor's listeners; any other value falls through and does
        // nothing.
        switch (position) {
            case 1: {
                FwViewModel session = this.session;
                // With no session set, the tap is silently ignored.
                if (session != null) {
                    session.invoke("update");
                }
                break;
            }
            case 2: {
                FwViewModel session = this.session;
                if (session != null) {
                    session.invoke("changMode");
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so values can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any local field, so no observed field triggers a rebind here.
        return false;
    }
}
