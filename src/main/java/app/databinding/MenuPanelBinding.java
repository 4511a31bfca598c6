/*
 * Binds six OptionGroup menus and a visibility flag onto a menu layout that includes a separate
 * action bar binding. Each setter records a value, sets its own bit in mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings copies and clears the bits, passes each
 * changed OptionGroup to MenuPanel.bindModel for its panel, toggles the container's visibility,
 * then runs the included action bar's pending bindings. Invalidation and pending-work checks are
 * forwarded to that included binding so the two behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.MenuPanel;

public class MenuPanelBinding extends MenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots. The layout at slot 0 includes the actionbar layout, whose binding is placed
        // in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"actionbar"}, new int[]{8},
                new int[]{com.fw.ssoldot.R.layout.actionbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    @NonNull
    private final android.widget.FrameLayout mContainer;
    /**
     * Dirty bits: 0x2 setting, 0x4 event, 0x8 home, 0x10 help, 0x20 order, 0x80 visible, 0x100
     * notice, 0x800 full invalidate. Starts at -1 so work is pending until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public MenuPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MenuPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base binding.
        super(bindingComponent, root, 1
                , (ActionbarBinding) bindings[8]
                , (MenuPanel) bindings[1]
                , (MenuPanel) bindings[6]
                , (MenuPanel) bindings[5]
                , (MenuPanel) bindings[4]
                , (MenuPanel) bindings[2]
                , (MenuPanel) bindings[3]
        );

        // Registers the included action bar binding as a child of this one, so its lifecycle
        // follows this binding's.
        setContainedBinding(this.actionbar);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[7];
        this.mContainer.setTag(null);

        // Clears the tags mapBindings used to locate each panel.
        this.home.setTag(null);
        this.order.setTag(null);
        this.event.setTag(null);
        this.notice.setTag(null);
        this.setting.setTag(null);
        this.help.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMenuHome(@Nullable app.model.OptionGroup MenuHome) {
        this.menuHome = MenuHome;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMenuOrder(@Nullable app.model.OptionGroup MenuOrder) {
        this.menuOrder = MenuOrder;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setMenuEvent(@Nullable app.model.OptionGroup MenuEvent) {
        this.menuEvent = MenuEvent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setMenuNotice(@Nullable app.model.OptionGroup MenuNotice) {
        this.menuNotice = MenuNotice;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setMenuSetting(@Nullable app.model.OptionGroup MenuSetting) {
        this.menuSetting = MenuSetting;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setMenuHelp(@Nullable app.model.OptionGroup MenuHelp) {
        this.menuHelp = MenuHelp;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable FwViewModel Session) {
        // Stores the session without a dirty bit or rebind request, so no panel is refreshed by
        // this call alone.
        this.session = Session;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OptionGroup menuSetting = this.menuSetting;
        final OptionGroup menuEvent = this.menuEvent;
        final OptionGroup menuHome = this.menuHome;
        final OptionGroup menuHelp = this.menuHelp;
        final OptionGroup menuOrder = this.menuOrder;
        final boolean visible = this.visible;
        final OptionGroup menuNotice = this.menuNotice;

        // Masks the visible bit (0x80) together with the full-invalidate bit (0x800).
        long visibleFlags = dirtyFlags & 0x880L;
        int visibleVISIBLEContainerGON = 0;
        if (visibleFlags != 0) {
            if (visibleFlags != 0) {
                if (visible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Inverts the flag: visible true yields View.GONE for the container, while false
            // leaves 0, which is View.VISIBLE. For example, setVisible(true) gives flags 0x80, and
            // 0x80 & 0x880 is nonzero, so the container is set to GONE. Meanwhile 0x80 & 0x808 is
            // 0, so the home panel is not rebound.
            if (visible) {
                visibleVISIBLEContainerGON = View.GONE;
            }
        }
        long menuNoticeFlags = dirtyFlags & 0x900L;
        if ((dirtyFlags & 0x880L) != 0) {
            this.mContainer.setVisibility(visibleVISIBLEContainerGON);
        }
        // Each panel is rebound only when its own bit or the full-invalidate bit 0x800 is set.
        if ((dirtyFlags & 0x808L) != 0) {
            MenuPanel.bindModel(this.home, menuHome);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            MenuPanel.bindModel(this.order, menuOrder);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            MenuPanel.bindModel(this.event, menuEvent);
        }
        if (menuNoticeFlags != 0) {
            MenuPanel.bindModel(this.notice, menuNotice);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            MenuPanel.bindModel(this.setting, menuSetting);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            MenuPanel.bindModel(this.help, menuHelp);
        }
        // Runs after this binding's own views, so the child binding is updated in the same pass.
        executeBindingsOn(actionbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts, since executeBindings flushes it.
        if (actionbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800, replacing per-variable bits, because it already selects every panel
            // and the container.
            mDirtyFlags = 0x800L;
        }
        // Invalidates the child too; without this its views would not be refreshed by a full
        // invalidate.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change leads to a rebind.
        return false;
    }
}
