/*
 * Binds a filter screen with three tappable rows (all, category, brand), an action bar and two
 * arrow image views, and turns string and boolean inputs into text, colors and arrows. Each setter
 * stores its value in an inherited field, ORs one bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Row clicks go through three PositionClickListener instances back into onItemClick, which
 * forwards a keyword to the current userModel. invalidateAll has to run once, as the constructor
 * does, because a full rebind is the only pass that attaches the click listeners.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.PositionClickListener;
import app.model.SpinnerConfig;
import app.adapters.BindingAdapters;
import app.adapters.BindingAdapters;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import androidx.appcompat.content.res.AppCompatResources;

public class FilterBinding extends ActionbarScrollBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    /**
     * Gives the scroll view, which has no binding expressions, the fixed slot 10 so mapBindings
     * places it in _others[10]. With slots 0 to 10, the array size passed below is 11.
     */
    private static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        _sViewsWithIds.put(R.id.scrollView, 10);
    }
    private final CoordinatorLayout rootLayout;
    private final RelativeLayout allLayout;
    private final TextView allText;
    private final RelativeLayout categoryLayout;
    private final TextView categoryText;
    private final RelativeLayout brandLayout;
    private final TextView brandText;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. The
     * bits are 0x1 category string (setDate), 0x2 userModel, 0x4 refreshing, 0x8 brand string
     * (setTitle), 0x10 detailModel and 0x20 full rebind.
     */
    private long dirtyFlags = -1;

    public FilterBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                11, _sIncludes, _sViewsWithIds));
    }
    /**
     * Unpacks the views by slot index. Clearing each view's tag with setTag(null) removes the
     * binding marker once the view has been captured.
     */
    private FilterBinding(DataBindingComponent _bindingComponent, View _root, Object[] _others) {
        super(_bindingComponent, _root, 0
                , (Actionbar) _others[9]
                , (ImageView) _others[8]
                , (ImageView) _others[5]
                , (NestedScrollView) _others[10]
        );
        this.actionbar.setTag(null);
        this.rootLayout = (CoordinatorLayout) _others[0];
        this.rootLayout.setTag(null);
        this.allLayout = (RelativeLayout) _others[1];
        this.allLayout.setTag(null);
        this.allText = (TextView) _others[2];
        this.allText.setTag(null);
        this.categoryLayout = (RelativeLayout) _others[3];
        this.categoryLayout.setTag(null);
        this.categoryText = (TextView) _others[4];
        this.categoryText.setTag(null);
        this.brandLayout = (RelativeLayout) _others[6];
        this.brandLayout.setTag(null);
        this.brandText = (TextView) _others[7];
        this.brandText.setTag(null);
        this.banner.setTag(null);
        this.avatar.setTag(null);
        setRootTag(_root);
        // The ids 1, 2 and 3 given here are the codes onItemClick switches on, so they must stay
        // in step with its cases.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits are replaced by the single
                // full-rebind bit 0x20. Every mask in executeBindings includes 0x20, so every
                // section runs.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll marks a bit until executeBindings
            // clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetailModel(@Nullable SpinnerConfig DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of the property id passed here and schedules the rebind. The views
        // themselves change later, in executeBindings, not during this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.isRefreshing = Refreshing;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The string stored here feeds the brand row, which executeBindings reads under mask 0x28
        // because of the bit 0x8 set below.
        this.date = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String Date) {
        // The string stored here feeds the category row, which executeBindings reads under mask
        // 0x21.
        this.title = Date;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setUserModel(@Nullable FwViewModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            // No view depends on userModel. onItemClick reads the field at click time, so a new
            // value applies to the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside the lock. A setter that runs during this pass
            // therefore sets bits for the next pass instead of having them wiped after the views
            // are written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        boolean isRefreshing = this.isRefreshing;
        String date = this.date;
        SpinnerConfig detailModel = this.detailModel;

        // The category row rebinds when its string changed (0x1) or on a full rebind (0x20).
        long categoryDirty = dirtyFlags & 0x21L;
        boolean dateEmpty = false;
        boolean titleEmpty;
        Drawable categoryArrow;
        int categoryColor;
        if (categoryDirty != 0) {
            // Only a non-null empty string counts as empty. A null string leaves titleEmpty false,
            // so the row gets neon_red and ic_item_move_s as for a non-empty value, and
            // BindingAdapters.setText receives null.
            if (title != null) {
                titleEmpty = title.equals("");
            }
            else {
                titleEmpty = false;
            }
            if (categoryDirty != 0) {
                long flags;
                long extraFlag;
                if (titleEmpty) {
                    flags = dirtyFlags | 0x80L | 0x800L;
                    extraFlag = 0x8000L;
                }
                else {
                    flags = dirtyFlags | 0x40L | 0x400L;
                    extraFlag = 0x4000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            Context context = this.banner.getContext();
            // Example: "" gives ic_item_move_n, cool_gray and the filterCategory label. "Shoes"
            // gives ic_item_move_s, neon_red and the text "Shoes". The arrow is loaded with the
            // banner view's context and is shown in banner.
            categoryArrow = titleEmpty ? AppCompatResources.getDrawable(context, R.drawable.ic_item_move_n)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_item_move_s);
            TextView categoryText = this.categoryText;
            categoryColor = titleEmpty ? ViewDataBinding.getColorFromResource(categoryText, R.color.cool_gray)
                    : ViewDataBinding.getColorFromResource(categoryText, R.color.neon_red);
        }
        else {
            categoryArrow = null;
            titleEmpty = false;
            categoryColor = 0;
        }

        // The all row rebinds on a refreshing change (0x4) or a full rebind. true colors its text
        // neon_red and false colors it cool_gray.
        long refreshingDirty = dirtyFlags & 0x24L;
        int allColor;
        if (refreshingDirty != 0) {
            if (refreshingDirty != 0) {
                dirtyFlags |= isRefreshing ? 0x2000L : 0x1000L;
            }
            allColor = isRefreshing ? ViewDataBinding.getColorFromResource(allText, R.color.neon_red)
                    : ViewDataBinding.getColorFromResource(allText, R.color.cool_gray);
        }
        else {
            allColor = 0;
        }

        long brandDirty = dirtyFlags & 0x28L;
        int brandColor;
        Drawable brandArrow;
        if (brandDirty != 0) {
            // dateEmpty was initialised false at its declaration, so a null date leaves it false,
            // as with the category string.
            if (date != null) {
                dateEmpty = date.equals("");
            }
            if (brandDirty != 0) {
                long flags;
                long extraFlag;
                if (dateEmpty) {
                    flags = dirtyFlags | 0x200L | 0x20000L;
                    extraFlag = 0x80000L;
                }
                else {
                    flags = dirtyFlags | 0x100L | 0x10000L;
                    extraFlag = 0x40000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            TextView brandText = this.brandText;
            // Uses the same mapping as the category row. An empty date gives cool_gray,
            // ic_item_move_n in avatar and the filterBrand label. Any other value gives neon_red
            // and ic_item_move_s.
            brandColor = dateEmpty ? ViewDataBinding.getColorFromResource(brandText, R.color.cool_gray)
                    : ViewDataBinding.getColorFromResource(brandText, R.color.neon_red);
            Context context = this.avatar.getContext();
            brandArrow = dateEmpty ? AppCompatResources.getDrawable(context, R.drawable.ic_item_move_n)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_item_move_s);
        }
        else {
            brandArrow = null;
            brandColor = 0;
        }

        // The action bar controller is reattached when detailModel changed (0x10) or on a full
        // rebind.
        long detailModelDirty = 0x30L & dirtyFlags;
        // titleEmpty was computed above under this same mask, so the label substitution below sees
        // this pass's value.
        long categoryBindDirty = dirtyFlags & 0x21L;
        // An empty filter shows the default label instead
        if (categoryBindDirty != 0) {
            if (titleEmpty) {
                title = this.categoryText.getResources().getString(R.string.filterCategory);
            }
        }
        else {
            title = null;
        }
        long brandBindDirty = dirtyFlags & 0x28L;
        if (brandBindDirty != 0) {
            if (dateEmpty) {
                date = this.brandText.getResources().getString(R.string.filterBrand);
            }
        }
        else {
            date = null;
        }

        if (detailModelDirty != 0) {
            Actionbar.attachController(this.actionbar, detailModel);
        }
        // Only a full rebind sets the click listeners. The listener objects never change, so the
        // pass started by the constructor's invalidateAll is enough to keep them attached.
        if ((dirtyFlags & 0x20L) != 0) {
            this.allLayout.setOnClickListener(mCallback1);
            this.categoryLayout.setOnClickListener(mCallback2);
            this.brandLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.allText.setTextColor(allColor);
        }
        if (categoryBindDirty != 0) {
            this.categoryText.setTextColor(categoryColor);
            BindingAdapters.setText(this.categoryText, title);
            BindingAdapters.setImageDrawable(this.banner, categoryArrow);
        }
        if (brandBindDirty != 0) {
            this.brandText.setTextColor(brandColor);
            BindingAdapters.setText(this.brandText, date);
            BindingAdapters.setImageDrawable(this.avatar, brandArrow);
        }
    }

    @Override
    public final void onItemClick(int code, View callbackArg_0) {
        // Code 1 is the all row, 2 the category row and 3 the brand row. Without a userModel the
        // click does nothing, and any other code matches no case.
        switch(code) {
            case 1: {
                FwViewModel userModel = this.userModel;
                if (userModel != null) {
                    userModel.invoke("all");
                }
                break;
            }
            case 2: {
                FwViewModel userModel = this.userModel;
                if (userModel != null) {
                    userModel.invoke("category");
                }
                break;
            }
            case 3: {
                FwViewModel userModel = this.userModel;
                if (userModel != null) {
                    userModel.invoke("brand");
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setVariable sets nothing here and callers have to use the
        // typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change marks anything dirty.
        return false;
    }
}
