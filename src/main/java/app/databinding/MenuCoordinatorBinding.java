/*
 * Binds a CoordinatorLayout screen of six MenuPanel views and an included actionbar to six
 * OptionGroup menu variables. Each setter stores its group, sets one bit in mDirtyFlags, notifies
 * observers and requests a rebind. Later, executeBindings snapshots and clears the flags, calls
 * MenuPanel.bindModel only for the panels whose own bit or the full-rebind bit is set, and then
 * runs the actionbar's pending bindings. The setters and the binding pass touch the flags only
 * under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.MenuPanel;

public class MenuCoordinatorBinding extends MainMenuBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // The root, slot 0, contains one include, actionbar, which mapBindings inflates from the
        // actionbar layout into slot 7; slots 1 to 6 hold the MenuPanel views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(
            0, new String[] {"actionbar"}, new int[] {7}, new int[] {com.fw.ssoldot.R.layout.actionbar});
        VIEW_IDS = null;
    }
    // views
    private final CoordinatorLayout coordinator;

    public MenuCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private MenuCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ActionbarBinding) bindings[7]
            , (MenuPanel) bindings[1]
            , (MenuPanel) bindings[3]
            , (MenuPanel) bindings[5]
            , (MenuPanel) bindings[2]
            , (MenuPanel) bindings[6]
            , (MenuPanel) bindings[4]
            );
        this.setContainedBinding(this.actionbar);
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clearing the tags on the root and the six panels removes the markers that mapBindings
        // used to find those views.
        this.coordinator.setTag(null);
        this.accountPanel.setTag(null);
        this.settingsPanel.setTag(null);
        this.helpPanel.setTag(null);
        this.logoutPanel.setTag(null);
        this.aboutPanel.setTag(null);
        this.feedbackPanel.setTag(null);
        this.setRootTag(root);
        // Runs after every field is assigned and after the field initializer has set mDirtyFlags
        // to all ones, so the flags start at 0x200 and the first pass binds every panel.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit 0x200. Every panel test in executeBindings() includes it, so all
                // six panels are rebound.
                mDirtyFlags = 0x200L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAccountMenu(OptionGroup AccountMenu) {
        this.accountMenu = AccountMenu;
        synchronized(this) {
            // The setter only records the value, sets its bit, notifies its property id and
            // requests a rebind. The views change later in executeBindings(), not here.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSettingsMenu(OptionGroup SettingsMenu) {
        // The group is stored in helpMenu under bit 0x80, and executeBindings binds settingsPanel
        // from helpMenu when that bit is set, so the value passed here ends up on settingsPanel.
        this.helpMenu = SettingsMenu;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHelpMenu(OptionGroup HelpMenu) {
        // Stored in aboutMenu under bit 0x8, which drives the help panel, so this value ends up on
        // helpPanel.
        this.aboutMenu = HelpMenu;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLogoutMenu(OptionGroup LogoutMenu) {
        // Stored in settingsMenu under bit 0x100, which drives the logout panel, so this value
        // ends up on logoutPanel.
        this.settingsMenu = LogoutMenu;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setAboutMenu(OptionGroup AboutMenu) {
        // Stored in feedbackMenu under bit 0x2, which drives the about panel, so this value ends
        // up on aboutPanel.
        this.feedbackMenu = AboutMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setFeedbackMenu(OptionGroup FeedbackMenu) {
        // Stored in logoutMenu under bit 0x10, which drives the feedback panel, so this value ends
        // up on feedbackPanel.
        this.logoutMenu = FeedbackMenu;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setViewState(FwViewModel ViewState) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.viewState = ViewState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets a bit that survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionGroup feedbackMenu = this.feedbackMenu;
        OptionGroup aboutMenu = this.aboutMenu;
        OptionGroup logoutMenu = this.logoutMenu;
        OptionGroup accountMenu = this.accountMenu;
        OptionGroup helpMenu = this.helpMenu;
        OptionGroup settingsMenu = this.settingsMenu;

        // a panel is rebound when its own bit or the full-rebind bit 0x200 is set
        boolean aboutPanelDirty = (dirtyFlags & 0x202L) != 0;
        boolean helpPanelDirty = (dirtyFlags & 0x208L) != 0;
        boolean feedbackPanelDirty = (dirtyFlags & 0x210L) != 0;
        boolean settingsPanelDirty = (dirtyFlags & 0x280L) != 0;
        // Example: setLogoutMenu alone leaves the flags at 0x100, which only the 0x300 mask
        // shares, so the logout panel is the only one rebound.
        boolean logoutPanelDirty = (dirtyFlags & 0x300L) != 0;


        // Example: after invalidateAll() the flags are 0x200, and 0x220 & 0x200 is nonzero, so the account
        // panel is bound. After only setAccountMenu the flags are 0x20, which also matches.
        if ((dirtyFlags & 0x220L) != 0) {
            MenuPanel.bindModel(this.accountPanel, accountMenu);
        }
        if (settingsPanelDirty) {
            MenuPanel.bindModel(this.settingsPanel, helpMenu);
        }
        if (helpPanelDirty) {
            MenuPanel.bindModel(this.helpPanel, aboutMenu);
        }
        if (logoutPanelDirty) {
            MenuPanel.bindModel(this.logoutPanel, settingsMenu);
        }
        if (aboutPanelDirty) {
            MenuPanel.bindModel(this.aboutPanel, feedbackMenu);
        }
        if (feedbackPanelDirty) {
            MenuPanel.bindModel(this.feedbackPanel, logoutMenu);
        }
        // The included actionbar is bound last, on every pass, whatever flags were set.
        ViewDataBinding.executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
