/*
 * Binds one callback, the selection, onto the radio bar through a static ControlBar setter.
 * setSelection stores the callback, sets bit 0x1, notifies observers and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and
 * reattaches the callback when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds a selection callback onto a radio bar control.
 */
public class RadiosBarBindingImpl extends RadiosBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_second, 2);
        sViewsWithIds.put(R.id.top_divider, 3);
        // Slot 1, the radio bar, is not in this table; like the root at slot 0, it is found by its
        // binding tag.
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }

    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public RadiosBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the outer layout at 0, the radio bar at 1, the second layout at 2 and the
        // dividers above and below the bar at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadiosBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.fw.ssoldot.comp.ControlRadiosBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        );
        // Unlike the other bound views, this one is given the tag "fixed" rather than null, so any
        // code that reads its tag sees that value.
        this.leftLayout.setTag("fixed");
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelection(app.analytics.ResultCallback<java.lang.Integer> Selection) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new callback.
        this.selection = Selection;
        synchronized(this) {
            // Bit 0x1 is the selection and bit 0x2 the full invalidation; either one reaches the
            // 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 42 are told before the rebind is requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setSelection that runs during the pass
            // mark itself for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // selection
        app.analytics.ResultCallback<java.lang.Integer> selection = this.selection;

        // selection is read after the lock is released, so a callback set after the copy may
        // already be applied here; its bit stays set, so one more pass follows.
        if ((dirtyFlags & 0x3L) != 0) {

            // This static setter of ControlBar attaches the callback; a null selection is passed
            // through unchanged.
            com.fw.ssoldot.comp.ControlBar.setOnSelectListener(this.radiosBar, selection);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them; with 0x2 set, the next
                // pass reapplies the current selection even if it is null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are handled here; the callback goes through setSelection.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
