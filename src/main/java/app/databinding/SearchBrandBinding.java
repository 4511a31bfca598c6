/*
 * Binds the brand search screen. Typed setters store callbacks, the keyword and the loading flag,
 * set a per-variable bit in dirtyFlags and schedule a rebind; executeBindings later reads and
 * clears those bits and updates only the affected views. Bit 0x100 is set by invalidateAll and is
 * part of every mask, so a full invalidation reruns every block. The visibility of the brand list
 * and the empty text comes from the keyword and loading, the empty text's wording comes from the
 * keyword, and each of the four listeners comes from its own callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.InputEvent;
import app.data.ListEvent;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ControlBar;
import com.fw.ssoldot.comp.ListBrandV1;
import com.fw.ssoldot.comp.ListNews;
import com.fw.ssoldot.comp.SearchControlRadiosBar;
import com.fw.ssoldot.comp.SearchEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;

// Binding class for the brand search screen.
public class SearchBrandBinding extends UiSearchBrandBinding {
    /**
     * There are no included layouts, so mapBindings resolves only views inside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * This maps view ids to their slot in the bindings array for slots 6 to 10; the constructor
     * also reads slots 0 to 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.brandsLayout, 7);
        viewIds.put(R.id.eventsLayout, 8);
        viewIds.put(R.id.ll_actionbar, 9);
        viewIds.put(R.id.iv_back, 10);
    }

    private final TextView emptyBrandText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * the first pass. It is only read or written under the lock on this.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public SearchBrandBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots are needed because the highest index the constructor reads is 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIds));
    }

    private SearchBrandBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed to the superclass and also kept as emptyBrandText, so both names refer
        // to the same TextView.
        super(bindingComponent, view, 0, (ListBrandV1) bindings[3], (FrameLayout) bindings[7], (SearchControlRadiosBar) bindings[4], (SearchEditText) bindings[1], (LinearLayout) bindings[8], (ImageView) bindings[10], (ListNews) bindings[5], (LinearLayout) bindings[9], (TextView) bindings[6], (TextView) bindings[2]);

        // Tags are cleared on the views resolved from the layout, while radioBar and searchText
        // instead receive their own tag strings.
        this.brandList.setTag(null);
        this.radioBar.setTag("fixed");
        this.searchText.setTag("search");
        this.newsList.setTag(null);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.emptyBrandText = (TextView) bindings[2];
        this.emptyBrandText.setTag(null);

        // The root tag is registered and invalidation runs last, so the first executeBindings pass
        // sees 0x100 and binds every view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setBrandSelection(ResultCallback<ListEvent> brandSelection) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // the property id, then request a rebind. The bits are 0x01 selection, 0x08 count, 0x02
        // detail, 0x20 items, 0x10 keyword and 0x80 loading.
        this.mBrandSelection = brandSelection;

        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCount(ResultCallback<Integer> count) {
        this.mCount = count;

        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setBrandDetail(ResultCallback<ListEvent> brandDetail) {
        this.mBrandDetail = brandDetail;

        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setBrandItems(ResultCallback<InputEvent> brandItems) {
        this.mBrandItems = brandItems;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setUser(FwViewModel user) {
        // This only stores the value: it sets no bit and requests no rebind.
        this.mUser = user;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits that start the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ResultCallback<ListEvent> mBrandSelection = this.mBrandSelection;
        ResultCallback<ListEvent> mBrandDetail = this.mBrandDetail;
        ResultCallback<Integer> mCount = this.mCount;
        String mKeyword = this.mKeyword;
        ResultCallback<InputEvent> mBrandItems = this.mBrandItems;
        boolean mLoading = this.mLoading;

        int emptyBrandTextVisibility = 0;
        // This becomes true only for a non-null keyword equal to the empty string; a null keyword
        // counts as not empty.
        boolean keywordIsEmpty = false;
        int brandListVisibility = 0;
        String emptyBrandTextText = null;

        if ((dirtyFlags & 0x190L) != 0) {
            if (mKeyword != null) {
                keywordIsEmpty = mKeyword.equals("");
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (keywordIsEmpty) {
                    // These branch bits go into the local snapshot only and are never written back
                    // to the field.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x110L) != 0) {
                // The empty-result message is formatted with the keyword and recomputed only when
                // the keyword changes or on a full invalidation.
                emptyBrandTextText = emptyBrandText.getResources().getString(R.string.searchBrand_emptyBrand, mKeyword);
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The brand list is shown while loading and gone otherwise. It is computed before the
            // mLoading local is overwritten below, so the keyword cannot affect it.
            brandListVisibility = mLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x200L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // The empty-brand text is hidden while loading or when the keyword is empty.
        if ((dirtyFlags & 0x190L) != 0) {
            if (keywordIsEmpty) {
                // The mLoading local is reused as the hide flag. For example, keyword "" with
                // loading false leaves both the list and the text GONE. Keyword "abc" with loading
                // false leaves the list GONE and the text VISIBLE, showing the formatted message.
                mLoading = true;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (mLoading) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            emptyBrandTextVisibility = mLoading ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // Each view update runs only when one of its input bits or 0x100 is in the snapshot,
            // so unchanged listeners are not rebound.
            this.brandList.setVisibility(brandListVisibility);
        }

        if ((dirtyFlags & 0x101L) != 0) {
            ListBrandV1.bindListener(brandList, mBrandSelection);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            ControlBar.setOnSelectListener(radioBar, mCount);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            SearchEditText.bindListener(searchText, mBrandItems);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            ListNews.bindListener(newsList, mBrandDetail);
        }

        if ((dirtyFlags & 0x190L) != 0) {
            this.emptyBrandText.setVisibility(emptyBrandTextVisibility);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(emptyBrandText, emptyBrandTextText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x100 from invalidateAll, means a pass is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, which drops any pending bits. Nothing is
            // lost, because 0x100 is in every mask.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for every id, so values must go through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 local fields, so a
        // field change never triggers a rebind here.
        return false;
    }
}
