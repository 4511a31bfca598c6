/*
 * Binds the brand search layout. Each typed setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings() later takes and clears those bits, derives
 * the visibilities and the empty-result text, and writes only the views whose masks match.
 * Together, keyword and loading decide whether the empty-result text shows, while loading alone
 * decides the brand list's visibility. The constructor calls invalidateAll(), which sets the
 * full-rebind bit so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.TabBarConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListBrandV1;
import com.fw.ssoldot.comp.SearchEditText;

/**
 * Binding for the brand search screen; each setter marks one dirty bit and executeBindings() applies only the
 * views whose bits are set.
 */
public class BrandSearchBinding extends SearchBrandListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Views with an id but no binding expression; their numbers are slots in the bindings
        // array built by mapBindings().
        viewIds = new SparseIntArray();
        // The superclass receives slot 5 as its title TextView and slot 6 as its brandsLayout
        // FrameLayout.
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.brandsLayout, 6);
    }
    /**
     * Starts with every bit set so the first executeBindings() pass binds everything even before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView emptyBrandText;

    public BrandSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, so the array has indexes 0 to 6, and the private constructor reads
        // every one of them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private BrandSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange() never reports a change.
        super(bindingComponent, root, 0
            , (Actionbar) bindings[1]
            , (ListBrandV1) bindings[3]
            , (FrameLayout) bindings[6]
            , (SearchEditText) bindings[2]
            , (TextView) bindings[5]
            );
        // Tags are cleared once mapBindings() has located the views, so the views do not keep
        // their binding tags.
        this.actionbar.setTag(null);
        this.brandListView.setTag(null);
        this.searchInput.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyBrandText = (TextView) bindings[4];
        this.emptyBrandText.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because it queues the first
        // executeBindings() pass that writes those views.
        invalidateAll();
    }
    @Override
    public void setBrandItems(@Nullable TabBarConfig brandItems) {
        this.brandItems = brandItems;
        synchronized(this) {
            // Bit 0x20 marks brandItems; executeBindings() reads it through the 0x60 mask for the action bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBrandPaging(@Nullable ResultCallback<ListEvent> brandPaging) {
        // As in every setter here, the field is written before the bit is set, so a pass that sees
        // bit 0x8 also reads the new callback; 0x8 feeds the 0x48 mask that rebinds the brand list
        // listener.
        this.brandPaging = brandPaging;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setProductPaging(@Nullable ResultCallback<InputEvent> productPaging) {
        this.productPaging = productPaging;
        synchronized(this) {
            // Bit 0x10 feeds the 0x50 mask, which re-attaches the search input listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            // Bit 0x1 triggers both the empty-text visibility (mask 0x45) and its message (mask
            // 0x41).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x4 re-evaluates both the brand list visibility (mask 0x44) and the empty-text
            // visibility (mask 0x45).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setSearchFilter(@Nullable FwViewModel searchFilter) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings()
        // never reads it.
        this.searchFilter = searchFilter;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a setter running during executeBindings() queues a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied into locals once, so every write in this pass uses the same values
        // even if a setter runs meanwhile.
        String keyword = this.keyword;
        boolean loading = this.loading;
        ResultCallback<ListEvent> brandPaging = this.brandPaging;
        ResultCallback<InputEvent> productPaging = this.productPaging;
        TabBarConfig brandItems = this.brandItems;
        // 0x45 covers keyword (0x1), loading (0x4) and the full-rebind bit 0x40 set by invalidateAll().
        long keywordFlags = dirtyFlags & 0x45L;
        int emptyTextVisibility = View.VISIBLE;
        boolean keywordEmpty;
        String emptyBrandString;

        if (keywordFlags != 0L) {
            // This is recomputed when only loading changes as well, because the empty-text
            // visibility below needs it. A null keyword counts as not empty, so it does not hide
            // the text.
            keywordEmpty = keyword != null ? keyword.equals("") : false;
            if (keywordFlags != 0L) {
                if (keywordEmpty) {
                    // Bits from 0x80 upward are set only on the local copy and are never written
                    // back to mDirtyFlags.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                // Formats the empty-result message with the keyword as its argument. If only
                // loading changed (0x4), this stays null, but the 0x41 write mask then skips the
                // text, so the previous message stays.
                emptyBrandString = emptyBrandText.getResources().getString(R.string.searchBrand_emptyBrand, keyword);
            } else {
                emptyBrandString = null;
            }
        } else {
            keywordEmpty = false;
            emptyBrandString = null;
        }

        long loadingFlags = dirtyFlags & 0x44L;
        int brandListVisibility;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                if (loading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // This is computed before the block below overwrites the local loading, so the brand
            // list uses the real loading value.
            if (!loading) {
                brandListVisibility = View.GONE;
            } else {
                brandListVisibility = View.VISIBLE;
            }
        } else {
            // Default for when loading is not dirty; the 0x44 write is skipped in that case
            // anyway.
            brandListVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x200L) != 0L && (dirtyFlags & 0x44L) != 0L) {
            if (loading) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }

        // the empty-result text is hidden while the keyword is empty or the list is loading
        long emptyTextFlags = dirtyFlags & 0x45L;
        if (emptyTextFlags != 0L) {
            if (keywordEmpty) {
                // An empty keyword is treated like loading for the empty text only. For example,
                // keyword "" with loading false still gives GONE, while the brand list keeps the
                // visibility computed earlier.
                loading = true;
            }
            if (emptyTextFlags != 0L) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            if (loading) {
                emptyTextVisibility = View.GONE;
            }
        }
        // 0x60 means brandItems changed or a full rebind was requested.
        if ((dirtyFlags & 0x60L) != 0) {
            Actionbar.attachController(this.actionbar, brandItems);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.brandListView.setVisibility(brandListVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ListBrandV1.bindListener(this.brandListView, brandPaging);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            SearchEditText.bindListener(this.searchInput, productPaging);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.emptyBrandText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.setText(this.emptyBrandText, emptyBrandString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial all-bits value, before any pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set; every write in executeBindings() includes 0x40 in its mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
