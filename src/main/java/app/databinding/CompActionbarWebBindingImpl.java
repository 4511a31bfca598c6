/*
 * Shows a LinkConfig in a toolbar made of two icon buttons, a title and a URL subtitle, and routes
 * clicks on the two buttons back to the model. setToolbarData stores the model and sets the value
 * 1. invalidateAll sets the value 2, and executeBindings reads the model once to set the text,
 * drawables and visibility of all four views together. Clicks go through PositionClickListener to
 * onItemClick, which forwards index 0 or 1 to the model as an ItemList. The listeners are attached
 * only on a pass that carries the value 2, which the constructor ensures.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.callback2.PositionClickListener;
import app.model.LinkConfig;

import com.fw.ssoldot.comp.controller.ItemList;

/**
 * Binding for a toolbar with four text views under a Toolbar. Bit 0 of mDirtyFlags marks a new
 * model and bit 1 marks a full invalidation. Higher bits only record which branch a condition
 * took.
 */
public class CompActionbarWebBindingImpl extends CompActionbarWebBinding implements PositionClickListener.ClickCallback {

    /**
     * Both are null: with no included layouts and no id-mapped views, all five views are found
     * through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private final TextView backButton;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView closeButton;
    /**
     * Created once in the constructor and reused; onItemClick tells the two apart by the source id
     * each carries.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public CompActionbarWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots match the casts below: index 0 is the Toolbar and indexes 1 to 4 are the
        // text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private CompActionbarWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (Toolbar) bindings[0]);
        this.backButton = (TextView) bindings[1];
        // Clearing the layout's binding tag keeps the view from being taken for an unbound tagged
        // view later.
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.closeButton = (TextView) bindings[4];
        this.closeButton.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // The ids given to ClickCallback are the sourceId values that onItemClick switches on.
        backClickListener = new PositionClickListener(this, 2);
        closeClickListener = new PositionClickListener(this, 1);
        // Sets bit 1 so the first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setToolbarData(@Nullable LinkConfig modell) {

        // A null model is accepted. The next pass then hides all four views and passes null text
        // and drawables to them.
        this.mModel = modell;
        // Uses the same lock executeBindings holds while reading and clearing the flags, so this
        // bit cannot be lost.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of the property id; the views themselves change only when the
        // scheduled pass runs.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // flag is never changed, so each case comes down to a null check on mModel, and a click
        // before any model is set does nothing.
        boolean flag = false;
        switch (sourceId) {
            case 1: {

                // mModel is declared as LinkConfig and used here as an ItemList, so LinkConfig
                // must be assignable to ItemList.
                ItemList model = mModel;
                if (!((model != null) ? true : false)) {
                    return;
                }
                // Source id 1 belongs to closeClickListener, which is attached to backButton. A
                // backButton click therefore sends index 0, the same index whose icon and enabled
                // flag backButton shows.
                model.onItemClick(0);
                return;
            }
            case 2: {

                ItemList model = mModel;
                if (!((model != null) ? true : flag)) {
                    return;
                }
                // Source id 2 belongs to backClickListener on closeButton. It sends index 1,
                // matching closeButton's getIcon(1) and isEnabled(1).
                model.onItemClick(1);
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // The flags are copied and cleared together, so a setter called during binding marks the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // These defaults apply when the model is null: null strings and drawables, and false flags
        // that turn into GONE.
        String toolbarDataTitle = null;
        String toolbarDataUrl = null;
        Drawable toolbarDataRightIcon = null;
        Drawable toolbarDataLeftIcon = null;
        boolean toolbarDataShowLeftIcon = false;
        boolean toolbarDataShowRightIcon = false;
        int backButtonVisibility = 0;
        int titleTextVisibility = 0;
        int subttitleVisibility = 0;
        int closeButtonVisibility = 0;
        LinkConfig model = this.mModel;
        // Mask 3 means the model changed or a full invalidation is pending. Otherwise these views
        // keep their current state.
        if ((dirtyFlags & 3L) != 0) {
            // Index 1 feeds the close button's shown flag and left icon, and index 0 feeds the
            // back button's.
            if (model != null) {
                toolbarDataUrl = model.getUrl();
                toolbarDataShowLeftIcon = model.isEnabled(1);
                toolbarDataRightIcon = model.getIcon(0);
                toolbarDataLeftIcon = model.getIcon(1);
                toolbarDataShowRightIcon = model.isEnabled(0);
                toolbarDataTitle = model.getTitle();
            }

            if ((dirtyFlags & 3) != 0) {

                // Bits 4/8 and 64/128 here, and 16/32 and 256/512 below, are only marked. Nothing
                // later in this method reads them.
                dirtyFlags = (toolbarDataShowLeftIcon) ? (dirtyFlags | 8L) : (dirtyFlags | 4L);
            }


            if ((dirtyFlags & 3) != 0) {

                dirtyFlags = (toolbarDataShowRightIcon) ? (dirtyFlags | 128L) : (dirtyFlags | 64L);
            }


            // A null or empty URL hides the subtitle, and an empty title hides the title. 8 is
            // View.GONE and 0 is View.VISIBLE.
            boolean isNotEmpty = toolbarDataUrl != null ? toolbarDataUrl.length() > 0 : false;
            // Example: isEnabled(1) true and isEnabled(0) false leave closeButton visible and
            // backButton gone.
            closeButtonVisibility = toolbarDataShowLeftIcon ? 0 : 8;
            backButtonVisibility = toolbarDataShowRightIcon ? 0 : 8;
            boolean isNotEmpty2 = toolbarDataTitle != null ? toolbarDataTitle.length() > 0 : false;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = (isNotEmpty) ? (dirtyFlags | 32L) : (dirtyFlags | 16L);
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = (isNotEmpty2) ? (dirtyFlags | 512L) : (dirtyFlags | 256L);
            }
            // Example: a URL of "a" and an empty title give subtitleText 0 and titleText 8.
            subttitleVisibility = isNotEmpty ? 0 : 8;
            titleTextVisibility = isNotEmpty2 ? 0 : 8;
        }

        // All eight view writes happen together, so any model change rewrites every view even if
        // only one getter's result differs.
        if ((3L & dirtyFlags) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
            BindingAdapters.setDrawable(this.backButton, toolbarDataRightIcon);
            this.titleText.setVisibility(titleTextVisibility);
            BindingAdapters.setText(this.titleText, toolbarDataTitle);
            this.subtitleText.setVisibility(subttitleVisibility);
            BindingAdapters.setText(this.subtitleText, toolbarDataUrl);
            this.closeButton.setVisibility(closeButtonVisibility);
            BindingAdapters.setDrawable(this.closeButton, toolbarDataLeftIcon);

        }

        // Listeners are set only on a full invalidation (bit 1), never on a plain model change.
        if (((dirtyFlags & 2L) != 0)) {
            // backButton receives the listener built with id 1 and closeButton the one built with
            // id 2; onItemClick maps these ids to model indexes 0 and 1.
            this.backButton.setOnClickListener(closeClickListener);
            this.closeButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every pending bit, including a pending 1. Value 2 alone still falls in
            // mask 3, so the model is rebound anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; the model arrives only through setToolbarData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
