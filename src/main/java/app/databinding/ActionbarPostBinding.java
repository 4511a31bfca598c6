/*
 * Binds the brand detail action bar: the constructor finds eight views by id, passes them to the
 * parent's fields and schedules a full bind. Two bindings are made, using bit 0x1 for a full bind
 * and 0x2 for a changed category. The tab pages are pushed to the FragmentTab when the category
 * changes, and the follow button gets its click handler on a full bind. Title and user are stored
 * without scheduling a rebind; the handler reads user only when the button is tapped, so a later
 * setUser still takes effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.model.TabPages;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FragmentTab;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds ui_brand_detail: the views of ActionBarTabBinding, found by id; the tab pages and the follow
 * button are bound.
 */
public class ActionbarPostBinding extends ActionBarTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, which needs no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.write_button, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.logo_image, 6);
        sViewsWithIds.put(R.id.constraint_layout, 7);
        sViewsWithIds.put(R.id.follow_button, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * it returns.
     */
    private long mDirtyFlags = -1L;

    public ActionbarPostBinding(DataBindingComponent bindingComponent, View root) {
        // A slot count of 9 covers the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActionbarPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Actionbar) bindings[1]
            , (FragmentTab) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RoundedImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: whatever bits were pending are replaced by the full-bind bit
            // alone.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // No dirty bit is set, and executeBindings never reads the title, so nothing on screen
        // changes.
        this.title = title;
    }

    @Override
    public void setCategory(TabPages category) {
        this.category = category;
        synchronized(this) {
            // Bit 0x2 selects only the tab-pages step in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUser(FwViewModel user) {
        // No rebind is needed here, because the follow handler reads this field at tap time.
        this.user = user;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then clearing the flags under the lock means a setter that runs during
            // the bind marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tab pages (the brand's news and board tabs) go to the FragmentTab; the follow button
        // calls the screen's "follow" function on the user view model.
        if ((dirtyFlags & 0x2L) != 0) {
            FragmentTab.setPages(this.tab, category);
        }
        // Only the full-bind bit installs the handler, so changing the category alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x1L) != 0) {
            this.followButton.setOnClickListener(v -> {
                // With no user set, a tap does nothing.
                if (user != null) user.invoke("follow");
            });
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable through the generic setter; callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no field change triggers a rebind.
        return false;
    }
}
