/*
 * Drives a search editor screen from bound values. Construction maps twelve slots, passes nine of
 * them to the base class and keeps the root, a title text view and a results layout. Five setters
 * store a value, set a dirty bit, report a property change and request a rebind, while brand,
 * empty and session are only stored. executeBindings takes and clears the bits, derives the
 * results layout's visibility from loading and the title's visibility and text from the keyword,
 * and rebinds listeners on the search field and both lists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;

/**
 * Binds search listeners, a keyword-driven title and a loading-driven results layout.
 */
public class UiSearchEditorBindingImpl extends UiSearchEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids that have no binding expression, each placed in one of slots 6 to 11 of the mapped
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_title, 6);
        sViewsWithIds.put(com.fw.ssoldot.R.id.editor_layout, 7);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_action_bar, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_back, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_clear, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_hint, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.LinearLayout mResultsLayout;
    /**
     * Every bit starts set, so the binding reports pending work; the constructor's invalidateAll
     * then narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills twelve slots: 0 to 5 are the views with bindings cast in the next
     * constructor, and 6 to 11 come from the id table.
     */
    public UiSearchEditorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 5 come from the layout, and 6 to 9 come from the ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UiSearchEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, taking slots 7, 1, 9, 3, 4, 8,
        // 6, 10 and 11 in turn.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (com.fw.ssoldot.comp.SearchEditText) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (com.fw.ssoldot.comp.ListBrand) bindings[3]
                , (com.fw.ssoldot.comp.ListSyvevio) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );

        // These inherited fields hold the bound views from slots 1, 3 and 4, so their tags are
        // cleared just like those of the views kept here.
        this.searchEditText.setTag(null);
        this.brandList.setTag(null);
        this.syvevioList.setTag(null);

        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mResultsLayout = (android.widget.LinearLayout) bindings[5];
        this.mResultsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBrand(@Nullable TabBarConfig Brand) {
        // brand and empty are stored without a dirty bit, so they never trigger a redraw.
        this.brand = Brand;
    }

    @Override
    public void setSsolticles(@Nullable ResultCallback<ListEvent> Ssolticles) {
        this.ssolticles = Ssolticles;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The numbers 56, 113, 136, 137 and 151 are the property ids reported for ssolticles,
        // loading, searchItems, keyword and searchResults.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // Bits: loading 0x1, ssolticles 0x4, brandItems 0x10, keyword 0x20, searchItems 0x40,
            // full refresh 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setSearchItems(@Nullable ResultCallback<app.data.InputEvent> SearchItems) {
        this.searchItems = SearchItems;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setSearchResults(@Nullable ResultCallback<ListEvent> BrandItems) {
        // Stored in searchResults with bit 0x10; executeBindings reads it into the local
        // brandItems and hands it to the ListSyvevio list.
        this.searchResults = BrandItems;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
    }

    @Override
    public void setSession(@Nullable FwViewModel Session) {
        // Like brand and empty, the session has no dirty bit, and executeBindings never reads it.
        this.session = Session;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps any bits set by a setter
            // during the pass for the next pass.
            mDirtyFlags = 0;
        }
        final boolean loading = this.loading;
        final ResultCallback<ListEvent> ssolticles = this.ssolticles;
        final ResultCallback<ListEvent> brandItems = this.searchResults;
        final String keyword = this.keyword;
        final ResultCallback<app.data.InputEvent> searchItems = this.searchItems;

        // Takes the loading bit and the full-refresh bit. For example, setLoading(false) alone
        // gives 0x1, so the results layout is set to GONE; setLoading(true) makes it VISIBLE.
        long loadingFlags = dirtyFlags & 0x101L;
        int titleVisibility = View.VISIBLE;
        int resultsLayoutVisibility;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                dirtyFlags |= loading ? 0x400L : 0x200L;
            }
            // The results layout is VISIBLE while loading and GONE otherwise. The default is
            // applied only when its mask 0x101 is set.
            resultsLayoutVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            resultsLayoutVisibility = View.VISIBLE;
        }
        // Takes the keyword bit and the full-refresh bit. A change to any other value leaves
        // emptyBrandText null and the title untouched, because the title update below checks this
        // same mask.
        long keywordFlags = dirtyFlags & 0x120L;
        boolean hideTitle = true;
        boolean keywordNull;
        String emptyBrandText;
        if (keywordFlags != 0) {
            keywordNull = keyword == null;
            // The string resource is formatted with the keyword here, even when the keyword is
            // null.
            emptyBrandText = mTitle.getResources().getString(com.fw.ssoldot.R.string.searchBrand_emptyBrand, keyword);
            if (keywordFlags != 0) {
                if (keywordNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            keywordNull = false;
            emptyBrandText = null;
        }
        // keywordEmpty can be true only when 0x2000 is set, meaning the keyword is non-null.
        boolean keywordEmpty = (dirtyFlags & 0x2000L) != 0 && (keyword != null ? keyword.length() : 0) == 0;
        // Uses the same mask as keywordFlags, so this branch runs exactly when the keyword branch
        // above did. After invalidateAll with the keyword still null, for example, the title is
        // reformatted and hidden again.
        long titleFlags = dirtyFlags & 0x120L;
        if (titleFlags != 0) {
            // the title is hidden while the keyword is null or empty
            if (!keywordNull) {
                // For example, null or "" keeps hideTitle true, and "abc" sets it false.
                hideTitle = keywordEmpty;
            }
            if (titleFlags != 0) {
                dirtyFlags |= hideTitle ? 0x1000L : 0x800L;
            }
            if (hideTitle) {
                // INVISIBLE keeps the title's space in the layout, unlike GONE.
                titleVisibility = View.INVISIBLE;
            }
        }
        // The search field's listener is rebound when searchItems (bit 0x40) or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0x140L) != 0) {
            com.fw.ssoldot.comp.SearchEditText.bindListener(this.searchEditText, searchItems);
        }
        // The brand list listener follows ssolticles, bit 0x4.
        if ((dirtyFlags & 0x104L) != 0) {
            com.fw.ssoldot.comp.ListBrand.bindListener(this.brandList, ssolticles);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            com.fw.ssoldot.comp.ListSyvevio.bindListener(this.syvevioList, brandItems);
        }
        // The text is written even while the title is hidden, so it always matches the latest
        // keyword.
        if ((dirtyFlags & 0x120L) != 0) {
            this.mTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mTitle, emptyBrandText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mResultsLayout.setVisibility(resultsLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter that sets a dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask in executeBindings, so this rebinds all three
            // listeners and both visibilities.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so variables cannot be set by id here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
