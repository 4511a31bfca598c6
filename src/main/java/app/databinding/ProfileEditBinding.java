/*
 * Binds the profile edit screen. It resolves 22 slots of views, including a nested action-bar
 * binding, and binds one string, the title, into levelText. setTitle stores the string, sets bit
 * 0x4 and schedules a rebind; invalidateAll sets bit 0x10 and also invalidates the action bar.
 * executeBindings takes and clears the flags under the lock, writes the title when either bit is
 * set, then runs the action bar's pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.fw.fw_module.FwViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.adapters.BindingAdapters;

/**
 * app.databinding.ProfileEditBinding
 * <p>Binding class for the profile edit layout with an included action bar.</p>
 *
 * <p>The title variable is bound to the level text.</p>
 */

public class ProfileEditBinding extends ProfileDetailBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The includes table matches the 22-slot bindings array.
        includedLayouts = new IncludedLayouts(22);
        // The root view in slot 0 contains one actionbar include, whose binding goes into slot 2.
        includedLayouts.setIncludes(0, new String[] {"actionbar"}
                , new int[] {2}
                , new int[] {com.fw.ssoldot.R.layout.actionbar});
        // Id-mapped views fill slots 3 to 21. Slot 1, levelText, is found by its tag instead,
        // which is why its tag is cleared in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.scroll, 3);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_profile, 4);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_profile_modify, 5);
        viewsWithIds.put(com.fw.ssoldot.R.id.rl_image, 6);
        viewsWithIds.put(com.fw.ssoldot.R.id.profile_img, 7);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_camera, 8);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_name, 9);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_name, 10);
        viewsWithIds.put(com.fw.ssoldot.R.id.et_name, 11);
        viewsWithIds.put(com.fw.ssoldot.R.id.btn_name_delete, 12);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_name_error_msg, 13);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_introduction, 14);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_desc, 15);
        viewsWithIds.put(com.fw.ssoldot.R.id.et_desc, 16);
        viewsWithIds.put(com.fw.ssoldot.R.id.btn_desc_delete, 17);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_desc_error_msg, 18);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_email, 19);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_complete, 20);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_withdraw, 21);
    }

    // dirty flags
    private  long dirtyFlags = -1;

    private final CoordinatorLayout root;

    public ProfileEditBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 equals the highest slot, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of local observable slots. The casts follow the base constructor's
        // parameter order, so a swapped slot would hand the wrong view to a field.
        super(bindingComponent, root, 1
                    , (ActionbarBinding) bindings[2]
                    , (ImageButton) bindings[17]
                    , (ImageButton) bindings[12]
                    , (EditText) bindings[16]
                    , (EditText) bindings[11]
                    , (ImageView) bindings[8]
                    , (LinearLayout) bindings[15]
                    , (LinearLayout) bindings[10]
                    , (LinearLayout) bindings[4]
                    , (RoundedImageView) bindings[7]
                    , (RelativeLayout) bindings[6]
                    , (NestedScrollView) bindings[3]
                    , (TextView) bindings[20]
                    , (TextView) bindings[18]
                    , (TextView) bindings[19]
                    , (TextView) bindings[14]
                    , (TextView) bindings[9]
                    , (TextView) bindings[13]
                    , (TextView) bindings[1]
                    , (TextView) bindings[5]
                    , (TextView) bindings[21]);
        // Makes the action bar a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.actionbar);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // levelText is a tagged view, so its tag is cleared after mapping, just like the root's.
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable FwViewModel ViewState) {
        this.viewState = ViewState;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10. The 0x14 mask in executeBindings treats this
            // like a title change, so a full pass rewrites the text.
            dirtyFlags = 0x10L;
        }
        // Invalidating the action bar too keeps hasPendingBindings true until the action bar has
        // been rebound.
        this.actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending action bar counts as pending work for this binding.
        if (this.actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock. A setTitle call during the pass
        // sets 0x4 again and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Title = this.title;
        // Example: after setTitle the flags are 0x4, and 0x4 & 0x14 = 0x4. After invalidateAll
        // they are 0x10, and 0x10 & 0x14 = 0x10. Either way the text is written.
        boolean titleDirty = (dirtyFlags & 0x14L) != 0;

        if (titleDirty) {
            BindingAdapters.setText(this.levelText, Title);
        }

        // The action bar's bindings run after this layout's own, each time this binding executes.
        executeBindingsOn(this.actionbar);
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
