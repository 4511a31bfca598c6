/*
 * Shows one option as an icon, a label and an on/off switch, and reports switch changes back to
 * that option. setOption stores the option and marks bit 0x1, while a full invalidate marks 0x2,
 * which also installs the switch listener. executeBindings copies the label, shows the icon only
 * when the option has a drawable, and sets the switch from the option's subtitle text. When the
 * switch changes, onItemChecked receives the change from the CompoundCheckListener built with this
 * binding as its callback and passes it on to the current option.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

import app.callback2.CompoundCheckListener;
import app.model.OptionGroup;

public class SwitchMenuBinding extends MenuItemBinding implements CompoundCheckListener.CheckedCallback{

    @Nullable
    private static final IncludedLayouts SEARCH_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        SEARCH_INCLUDES = null;
        // Slots 1 to 3 of the 5-slot array are the icon, title and switch, found by tag, and slot
        // 4 comes from this ID.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_switch_menu, 4);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final SwitchCompat toggle;
    /**
     * Created once in the constructor, and installed on the switch only when a pass sees the
     * full-rebind bit.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchMenuBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, (View)root
                , mapBindings(bindingComponent, root, 5, SEARCH_INCLUDES, VIEW_IDS));
    }

    private SwitchMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                );
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toggle = (SwitchCompat) bindings[3];
        this.toggle.setTag(null);
        setRootTag(root);
        // source id 1 identifies the toggle's checked listener
        this.checkedChangeListener = new CompoundCheckListener(this, 1);
        // Sets bit 0x2, so the first pass both fills the views and installs the listener.
        invalidateAll();
    }

    @Override
    public void setOption(@Nullable OptionGroup.Option item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 refreshes the icon, title and switch state but does not reinstall the
            // listener, which stays in place from the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean isChecked) {
        // The item is read once into a local, so a concurrent setOption cannot null it between the
        // check and the call; with no item the change is dropped.
        OptionGroup.Option itemValue = this.item;
        boolean itemNotNull = (itemValue != null);
        if (itemNotNull) {
            itemValue.notifyChange(isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OptionGroup.Option item;
        String titleTextString = null;
        android.graphics.drawable.Drawable iconViewIcon = null;
        boolean toggleSubtitleRight;
        boolean iconViewEmptyIconNull, BooleanparseBooleanToggleSubtitleMCached;
        java.lang.String toggleSubtitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are taken and cleared in one locked step, so a setOption call during the pass
            // is kept for the next one.
            this.mDirtyFlags = 0;
        }
        item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no option, the label, icon and subtitle stay null, so the icon is hidden, the
            // title is emptied and the switch is turned off.
            if (item != null) {
                titleTextString = item.label;
                iconViewIcon = item.icon;
                toggleSubtitle = item.getSubtitle();
            }
            // parseBoolean is true only for "true" in any letter case: a subtitle of "TRUE" turns
            // the switch on, while "yes", "1" or null turn it off.
            BooleanparseBooleanToggleSubtitleMCached = Boolean.parseBoolean(toggleSubtitle);
            iconViewEmptyIconNull = (iconViewIcon == null);
            toggleSubtitleRight = (ViewDataBinding.safeUnbox(BooleanparseBooleanToggleSubtitleMCached));
            if ((dirtyFlags & 0x3L) != 0) {
                if (iconViewEmptyIconNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            BooleanparseBooleanToggleSubtitleMCached = false;
            iconViewEmptyIconNull = false;
            toggleSubtitleRight = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null drawable hides the icon with GONE, so it takes no space.
            this.icon.setVisibility(((iconViewEmptyIconNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconViewIcon);
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            // The adapter calls setChecked only when the state differs. Once the listener is
            // installed, such a change fires it, and onItemChecked then reports the option's own
            // value back to that option.
            CompoundButtonBindingAdapter.setChecked(this.toggle, toggleSubtitleRight);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind, bit 0x2, installs the listener; the null second argument means
            // no two-way binding listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.toggle, checkedChangeListener, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and lies inside both masks, 0x3 and 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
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
