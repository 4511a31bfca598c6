/*
 * Binds the item-create screen. It resolves 57 slots of views, including three nested input-bar
 * bindings, and drives one piece of state, the editable flag, which swaps visibility between a tag
 * layout and an image recycler. setEditable sets bit 0x8 and schedules a rebind; invalidateAll
 * sets bit 0x10 and also invalidates the three bars. executeBindings takes and clears the flags
 * under the lock, applies the visibility swap when either bit is set, then runs each bar's pending
 * bindings. hasPendingBindings reports true while this binding or any bar still has work.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * app.databinding.ItemCreateBinding.java
 * <p>Binding class for the item create layout with three included input bars.</p>
 *
 * @see WriteItemBinding
 * @see app.databinding.SearchBarBinding
 */

public class ItemCreateBinding extends WriteItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The includes table is sized to the same 57 slots as the bindings array.
        includedLayouts = new IncludedLayouts(57);
        // The view in slot 3 contains one util_input_bar include whose binding lands in slot 5.
        // The view in slot 4 contains two, landing in slots 6 and 7.
        includedLayouts.setIncludes(3, new String[] {"util_input_bar"}
                , new int[] {5}
                , new int[] {com.fw.ssoldot.R.layout.util_input_bar});
        includedLayouts.setIncludes(4, new String[] {"util_input_bar","util_input_bar"}
                , new int[] {6,7}
                , new int[] {com.fw.ssoldot.R.layout.util_input_bar, com.fw.ssoldot.R.layout.util_input_bar});
        // Id-mapped views take slots 8 to 56. Slots 0 to 4 are filled from tagged views (the root
        // and four others) and slots 5 to 7 from the includes, so none of those appear in this
        // map.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.fw.ssoldot.R.id.action_bar_item_create, 8);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_close, 9);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_item_upload, 10);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_Completion, 11);
        viewsWithIds.put(com.fw.ssoldot.R.id.scroll, 12);
        viewsWithIds.put(com.fw.ssoldot.R.id.rl_image, 13);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_brand, 14);
        viewsWithIds.put(com.fw.ssoldot.R.id.rv_item_create_brand, 15);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_chevron_brand, 16);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_brand, 17);
        viewsWithIds.put(com.fw.ssoldot.R.id.cl_first_brand_info, 18);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_default, 19);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_image, 20);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name, 21);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_tool_tip, 22);
        viewsWithIds.put(com.fw.ssoldot.R.id.et_title, 23);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_line, 24);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_price_info, 25);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_item_price, 26);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_price, 27);
        viewsWithIds.put(com.fw.ssoldot.R.id.et_input_price, 28);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_item_price_empty, 29);
        viewsWithIds.put(com.fw.ssoldot.R.id.cb_item_price_empty, 30);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_line_2, 31);
        viewsWithIds.put(com.fw.ssoldot.R.id.et_content, 32);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_content_margin, 33);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_line_3, 34);
        viewsWithIds.put(com.fw.ssoldot.R.id.rl_type_view, 35);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_public_switch, 36);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_item_switch, 37);
        viewsWithIds.put(com.fw.ssoldot.R.id.switch_item_open, 38);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_switch, 39);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_sale_type, 40);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_sale_type, 41);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_end_margin, 42);
        viewsWithIds.put(com.fw.ssoldot.R.id.rl_sale_type_view_item, 43);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_auction_start_price_require, 44);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_auction_time, 45);
        viewsWithIds.put(com.fw.ssoldot.R.id.tv_auction_time_require, 46);
        viewsWithIds.put(com.fw.ssoldot.R.id.rg_auction_period, 47);
        viewsWithIds.put(com.fw.ssoldot.R.id.rb_period_3, 48);
        viewsWithIds.put(com.fw.ssoldot.R.id.rb_period_5, 49);
        viewsWithIds.put(com.fw.ssoldot.R.id.rb_period_7, 50);
        viewsWithIds.put(com.fw.ssoldot.R.id.rb_period_10, 51);
        viewsWithIds.put(com.fw.ssoldot.R.id.cl_item_open_popup, 52);
        viewsWithIds.put(com.fw.ssoldot.R.id.iv_tool_tip_down, 53);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_first, 54);
        viewsWithIds.put(com.fw.ssoldot.R.id.view_margin, 55);
        viewsWithIds.put(com.fw.ssoldot.R.id.ll_loading, 56);
    }

    // dirty flags
    private  long dirtyFlags = -1;

    public ItemCreateBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 57 equals the highest slot, 56, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, includedLayouts, viewsWithIds));
    }

    private ItemCreateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 3 as the number of local observable slots. The casts follow the base
        // constructor's parameter order, so moving one slot would hand the wrong view to a field
        // or fail with ClassCastException.
        super(component, root, 3
                , (LinearLayout) bindings[8]
                , (CheckBox) bindings[30]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[52]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[32]
                , (EditText) bindings[28]
                , (EditText) bindings[23]
                , (SearchBarBinding) bindings[7]
                , (SearchBarBinding) bindings[6]
                , (SearchBarBinding) bindings[5]

                , (ImageView) bindings[20]
                , (ImageView) bindings[16]
                , (ImageView) bindings[9]
                , (ImageView) bindings[22]
                , (ImageView) bindings[53]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[29]
                , (RelativeLayout) bindings[37]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[40]
                , (RadioButton) bindings[51]
                , (RadioButton) bindings[48]
                , (RadioButton) bindings[49]
                , (RadioButton) bindings[50]
                , (RadioGroup) bindings[47]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[35]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[1]
                , (NestedScrollView) bindings[12]
                , (SwitchMaterial) bindings[38]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[21]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[41]
                , (View) bindings[17]
                , (View) bindings[33]
                , (View) bindings[42]
                , (View) bindings[24]
                , (View) bindings[31]
                , (View) bindings[34]
                , (View) bindings[55]
                , (View) bindings[25]
                , (View) bindings[39]);
        // Clears the tags that mapBindings read from the root and the four tagged views, leaving
        // those view tags free after binding.
        this.bottomLayout.setTag(null);
        // Registers each nested bar as a contained binding of this one, so a rebind request from a
        // bar is routed through this binding.
        setContainedBinding(this.auctionDirectPriceBar);
        setContainedBinding(this.auctionStartPriceBar);
        setContainedBinding(this.sellPriceBar);
        this.auctionLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.sellPriceLayout.setTag(null);
        this.imageRecyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with bit 0x10 set, so the first pass applies the editable visibilities.
        invalidateAll();
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the invalidate-all bit. It replaces any pending bits instead of adding
            // to them, because a full pass covers them all.
            dirtyFlags = 0x10L;
        }
        // The nested bars are invalidated too, because they are rebound on their own at the end of
        // executeBindings.
        this.sellPriceBar.invalidateAll();
        this.auctionStartPriceBar.invalidateAll();
        this.auctionDirectPriceBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested bar counts as pending work here, in the order sell, auction
        // start, auction direct.
        if (this.sellPriceBar.hasPendingBindings()) {
            return true;
        }
        if (this.auctionStartPriceBar.hasPendingBindings()) {
            return true;
        }
        if (this.auctionDirectPriceBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tagRecyclerVisibility = 0;
        int tagLayoutVisibility = 0;
        // Copies and clears the flags under the lock. A setEditable call made during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so both visibility values come from the same value.
        boolean Editable = this.editable;
        // The mask 0x18 covers bit 0x8 from setEditable and bit 0x10 from invalidateAll; either
        // one recomputes the visibilities.
        boolean editableDirty = (dirtyFlags & 0x18L) != 0;
        if (editableDirty) {
            if (Editable) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            // When editable, the tag layout is shown (0, VISIBLE) and the image recycler is hidden
            // (8, GONE); otherwise it is the reverse. Example: after setEditable(true) the flags
            // are 0x8, 0x8 & 0x18 is nonzero, so tagLayout gets 0 and imageRecyclerView gets 8.
            tagLayoutVisibility = (Editable) ? 0 : 8;
            tagRecyclerVisibility = (Editable) ? 8 : 0;
        }

        // The views are touched only when a relevant bit was set. Otherwise both locals would
        // still be 0 and would make both views visible.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tagLayout.setVisibility(tagLayoutVisibility);
            this.imageRecyclerView.setVisibility(tagRecyclerVisibility);
        }
        // Runs each bar's own pending bindings after this layout's changes, every time this
        // binding executes.
        ViewDataBinding.executeBindingsOn(this.sellPriceBar);
        ViewDataBinding.executeBindingsOn(this.auctionStartPriceBar);
        ViewDataBinding.executeBindingsOn(this.auctionDirectPriceBar);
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
