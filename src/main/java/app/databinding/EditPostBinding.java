/*
 * Keeps the edit-post form's views in step with values pushed into it: each setter stores a value,
 * sets one bit in dirtyFlags and requests a rebind, and executeBindings later reads and clears
 * those bits to update only the views tied to them. Whether position equals the SELL category code
 * decides which option layouts and image-count views are shown. Whether the status string is empty
 * picks the status text and its color. Clicks on three views go through PositionClickListener
 * instances to onItemClick, which turns the numeric source id into a named action on the current
 * model and does nothing while no model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implements ClickCallback so the three listeners built in the constructor can send their clicks
 * back to onItemClick with their fixed ids.
 */
public class EditPostBinding extends FormScreenBinding implements app.callback2.PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no bindings get slots 15 to 24 of the array that mapBindings
        // fills; slots 0 to 14 hold the root and the bound views, which the constructor reads by
        // index.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.selected_layout, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_addition, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_move, 18);
        sViewsWithIds.put(com.fw.ssoldot.R.id.et_title, 19);
        sViewsWithIds.put(com.fw.ssoldot.R.id.et_text, 20);
        sViewsWithIds.put(com.fw.ssoldot.R.id.et_sell_text, 21);
        sViewsWithIds.put(com.fw.ssoldot.R.id.camera_layout, 22);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_close, 23);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_completion, 24);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; the
     * constructor's invalidateAll then replaces this with 0x100.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
        @Nullable
            private final android.widget.TextView imageCountLabel;
        @Nullable
            private final android.widget.TextView imageCountText;
    @NonNull
        private final android.widget.LinearLayout sellOptionsLayout;
    @NonNull
        private final android.widget.LinearLayout buyOptionsLayout;
    @NonNull
        private final android.widget.RelativeLayout addImageLayout;
    @NonNull
        private final android.widget.TextView sellStatusText;
    // listeners
    private final android.view.View.OnClickListener stateClickListener;
    /**
     * Each listener carries a fixed id that onItemClick switches on: this one uses 1 and invokes
     * editPostBrand from the root layout; stateClickListener uses 2 and invokes editPostState from
     * the add-image layout; imageClickListener uses 3 and invokes selectImage from the add-image
     * button.
     */
    private final android.view.View.OnClickListener keyboardClickListener;
    private final android.view.View.OnClickListener imageClickListener;

    /**
     * Maps the inflated view tree into a 25-slot array, indexes 0 to 24, using the id table above,
     * then hands the array to the private constructor.
     */
    public EditPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EditPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of locally observed fields, which matches onFieldChange never
        // reporting a change; the remaining arguments follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (com.fw.ssoldot.comp.Actionbar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.fw.ssoldot.comp.LabelEditText) bindings[7]
            , (com.fw.ssoldot.comp.LabelEditText) bindings[8]
            , (android.widget.EditText) bindings[21]
            , (com.fw.ssoldot.comp.LabelEditText) bindings[6]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (com.fw.ssoldot.comp.ListImage) bindings[4]
            , (com.fw.ssoldot.comp.RadioGroup) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing each mapped view's tag removes the marker used to find it during mapping.
        this.actionBar.setTag(null);
        this.rootLayout.setTag(null);
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.priceInput.setTag(null);
        this.addImage.setTag(null);
        this.imageList.setTag(null);
        // Views this class owns are cast from their slots here; a slot holding another view type
        // would throw ClassCastException during construction.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.imageCountLabel = (android.widget.TextView) bindings[11];
        this.imageCountLabel.setTag(null);
        this.imageCountText = (android.widget.TextView) bindings[13];
        this.imageCountText.setTag(null);
        this.sellOptionsLayout = (android.widget.LinearLayout) bindings[3];
        this.sellOptionsLayout.setTag(null);
        this.buyOptionsLayout = (android.widget.LinearLayout) bindings[5];
        this.buyOptionsLayout.setTag(null);
        this.addImageLayout = (android.widget.RelativeLayout) bindings[9];
        this.addImageLayout.setTag(null);
        this.sellStatusText = (android.widget.TextView) bindings[10];
        this.sellStatusText.setTag(null);
        this.choiceGroup.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        stateClickListener = new app.callback2.PositionClickListener(this,  2);
        keyboardClickListener = new app.callback2.PositionClickListener(this,  1);
        imageClickListener = new app.callback2.PositionClickListener(this,  3);
        // Requests the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Overwrites rather than ORs: every mask in executeBindings includes 0x100, so
                // this one bit makes a single pass rebind every view.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from whichever PositionClickListener fired, and the view argument is
        // ignored. The model is copied into a local once, so the null check and the call use the
        // same reference.
        switch(sourceId) {
            case 1: {
                com.fw.fw_module.FwViewModel model = this.model;
                if (model != null) {
                    model.invoke("editPostBrand");
                }
                break;
            }
            case 2: {
                com.fw.fw_module.FwViewModel model = this.model;
                if (model != null) {
                    model.invoke("editPostState");
                }
                break;
            }
            case 3: {
                com.fw.fw_module.FwViewModel model = this.model;
                if (model != null) {
                    model.invoke("selectImage");
                }
                break;
            }
        }
    }
    // Setter Methods

    @Override
    public void setFilter(@Nullable app.model.SpinnerConfig filter) {
        // The value is stored before the bit is set, so the next executeBindings, which reads the
        // fields after clearing the bits, picks it up. Bit 0x80 reaches only the 0x180 mask, which
        // updates the action bar.
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Bit 0x4 falls only in the 0x104 mask, so a new position recomputes the visibility of
        // four views and touches nothing else.
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int PageIndex) {
        // Bit 0x40 reaches only the 0x140 mask, which reformats the image count text with this
        // number.
        this.pageIndex = PageIndex;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setCategories(@Nullable app.analytics.ResultCallback<app.data.ListEvent> categories) {
        // Bit 0x8 reaches only the 0x108 mask, which rebinds the image list listener.
        this.categories = categories;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable java.lang.String query) {
        // Stored in the query field; bit 0x20 reaches the 0x120 mask, which redoes both the status
        // text and its color.
        this.query = query;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable app.analytics.ResultCallback<app.data.InputEvent> options) {
        // Bit 0x1 reaches only the 0x101 mask, which gives all three label inputs this same
        // listener.
        this.options = options;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.fw.fw_module.FwViewModel model) {
        // Bit 0x2 appears in no mask in executeBindings, so a new model schedules a pass but
        // changes no view; onItemClick reads the field directly at click time.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // dirty flag values
    /* flag mapping
        0x1L: options
        0x2L: model
        0x4L: position
        0x8L: categories
        0x10L: choices
        0x20L: query
        0x40L: pageIndex
        0x80L: filter
        0x100L: invalidate all
        0x200L - 0x10000L: branches taken for position and query
    flag mapping end*/
    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter called while views are being
        // updated sets its bit for a new pass instead of having it wiped when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field app.analytics.ResultCallback<app.data.InputEvent> options
        app.analytics.ResultCallback<app.data.InputEvent> options = this.options;
        // field int position
        int position = this.position;
        // field app.analytics.ResultCallback<app.data.ListEvent> categories
        app.analytics.ResultCallback<app.data.ListEvent> categories = this.categories;
        // field app.analytics.ResultCallback<app.data.InputEvent> choices
        app.analytics.ResultCallback<app.data.InputEvent> choices = this.extraOptions;
        // field java.lang.String query
        java.lang.String query = this.query;
        // field int pageIndex
        int pageIndex = this.pageIndex;
        // field app.model.SpinnerConfig filter
        app.model.SpinnerConfig filter = this.filter;
        // query is empty ? @color/cool_gray : @color/dark
        int queryEqualsCoolGrayDark = 0;
        // query is empty ? @string/editPost_sell_status : query
        java.lang.String queryEqualsStringEditPost_sell_statusQuery = null;
        // position == PostCategory.SELL.code
        boolean positionPostCategoryGetCodeSELL = false;
        // position != PostCategory.SELL.code
        boolean positionPostCategoryGetCodeSELL1 = false;
        // visibility of the views shown only for a sell post
        int sellVisibility = 0;
        // visibility of the views shown only for other posts
        int otherVisibility = 0;
        // Stays null unless the 0x140 mask matches, but it is written to the view only under that
        // same mask.
        java.lang.String imageSizeP = null;
        // query is null or empty
        boolean queryEqualsEmpty1 = false;

        // Example: setPosition alone leaves dirtyFlags at 0x4; 0x4 & 0x104 is nonzero, so this
        // block runs, while 0x4 & 0x120 is zero, so the status block is skipped.
        if ((dirtyFlags & 0x104L) != 0) {
            // Position is compared with the SELL category's code, so the two booleans below are
            // always opposites.
            int sellCode = app.constants.PostCategory.SELL.code;
            positionPostCategoryGetCodeSELL = (position == sellCode);
            positionPostCategoryGetCodeSELL1 = (position != sellCode);
            if((dirtyFlags & 0x104L) != 0) {
                if(positionPostCategoryGetCodeSELL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                if(positionPostCategoryGetCodeSELL1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A position equal to the SELL code shows the sell-only views and hides the others
            // with GONE, so the hidden ones take no layout space; any other position does the
            // reverse.
            sellVisibility = positionPostCategoryGetCodeSELL ? View.VISIBLE : View.GONE;
            otherVisibility = positionPostCategoryGetCodeSELL1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null query counts as length 0, so null and an empty string are both treated as
            // empty. Example: null gives true, then cool_gray and the default status string; "abc"
            // has length 3, giving dark and the text abc itself.
            queryEqualsEmpty1 = ((query != null) ? query.length() : 0) == 0;
            if((dirtyFlags & 0x120L) != 0) {
                if(queryEqualsEmpty1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // The color is resolved through the status text view's own resources.
            queryEqualsCoolGrayDark = getColorFromResource(sellStatusText, (queryEqualsEmpty1) ? com.fw.ssoldot.R.color.cool_gray : com.fw.ssoldot.R.color.dark);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // pageIndex is boxed as the single format argument of the editPost_sell_image_count
            // string; with pageIndex 3 the string is formatted with 3.
            imageSizeP = imageCountText.getResources().getString(com.fw.ssoldot.R.string.editPost_sell_image_count, java.lang.Integer.valueOf(pageIndex));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Uses the same emptiness test as the color, so the default string is always shown in
            // cool_gray and text from the query always in dark.
            queryEqualsStringEditPost_sell_statusQuery = ((queryEqualsEmpty1) ? (sellStatusText.getResources().getString(com.fw.ssoldot.R.string.editPost_sell_status)) : (query));
        }

        // The action bar receives the filter when filter changes or on a full pass.
        if ((dirtyFlags & 0x180L) != 0) {
            com.fw.ssoldot.comp.Actionbar.attachController(this.actionBar, filter);
        }
        // The click listeners never change after construction, so they are set only on a full
        // pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootLayout.setOnClickListener(this.keyboardClickListener);
            this.addImage.setOnClickListener(this.imageClickListener);
            this.addImageLayout.setOnClickListener(this.stateClickListener);
        }
        // All three inputs share one listener, so events from any of them reach the same callback.
        if ((dirtyFlags & 0x101L) != 0) {
            com.fw.ssoldot.comp.LabelEditText.setListener(this.titleInput, options);
            com.fw.ssoldot.comp.LabelEditText.setListener(this.descriptionInput, options);
            com.fw.ssoldot.comp.LabelEditText.setListener(this.priceInput, options);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            com.fw.ssoldot.comp.ListImage.bindListener(this.imageList, categories);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.sellStatusText.setTextColor(queryEqualsCoolGrayDark);
            app.adapters.BindingAdapters.setText(this.sellStatusText, queryEqualsStringEditPost_sell_statusQuery);
        }
        // The sell visibility drives both image-count views as well as the sell-options layout.
        if ((dirtyFlags & 0x104L) != 0) {
            this.imageCountLabel.setVisibility(sellVisibility);
            this.imageCountText.setVisibility(sellVisibility);
            // The sell-options layout follows the sell visibility, while the buy-options layout
            // uses the reversed visibility.
            this.sellOptionsLayout.setVisibility(sellVisibility);
            this.buyOptionsLayout.setVisibility(otherVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Runs under the same 0x140 mask that filled imageSizeP, so the value is always
            // computed before it is written.
            app.adapters.BindingAdapters.setText(this.imageCountText, imageSizeP);
        }
        // None of this class's setters sets 0x10, so within this class only the 0x100 of a full
        // pass reaches this branch.
        if ((dirtyFlags & 0x110L) != 0) {
            com.fw.ssoldot.comp.RadioGroup.bindListener(this.choiceGroup, choices);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no variable through this path;
        // values come only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }
}
