/*
 * Shows a news count as one of three strings: a no-news message for zero, a one-news message for
 * one, and a formatted count string otherwise. setCount stores the value, sets bit 0 and requests
 * a rebind, while invalidateAll sets bit 1; executeBindings treats either bit as a reason to
 * recompute the text. Bits 2 to 5 exist only in executeBindings' local copy, as a record of which
 * branch the count took.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public class NewsCountBinding extends CountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private final TextView countText;
    private long mDirtyFlags = -1L;

    public NewsCountBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root text view is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private NewsCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countText = (TextView) bindings[0];
        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(int count) {

        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        Resources resources;
        String countString;
        String string = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int count = this.count;
        boolean isOne = false;
        boolean isZero = false;

        // 0x3 is the count bit or the full bit; bit 5 then marks a zero count and bit 4 a nonzero
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (count == 0) {
                isZero = true;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags = (isZero) ? (dirtyFlags | 32L) : (dirtyFlags | 16L);
            }
        }

        // Only for nonzero counts, bit 3 then marks exactly one and bit 2 any other count.
        if ((0x10L & dirtyFlags) != 0) {
            if (count == 1) {
                isOne = true;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags = (isOne) ? (dirtyFlags | 8L) : (dirtyFlags | 4L);
            }
        }

        // Bit 2 formats the count, e.g. count 5 gives searchBrand_newsCount filled with 5.
        if ((dirtyFlags & 4L) != 0) {
            resources = this.countText.getResources();
            countString = resources.getString(com.fw.ssoldot.R.string.searchBrand_newsCount, count);
        } else {
            countString = null;
        }
        // For count 1 the formatted string was never built, so the one-news string is taken here;
        // when bit 4 is clear the count was zero and countString is reset to null.
        if ((dirtyFlags & 0x10L) != 0) {
            if (isOne) {
                resources = this.countText.getResources();
                countString = resources.getString(com.fw.ssoldot.R.string.searchBrand_one_news);
            }
        } else {
            countString = null;
        }
        // Count 0 takes the no-news string; every other count uses countString, traced as the
        // formatted 5 or the one-news text above.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isZero) {
                resources = this.countText.getResources();
                string = resources.getString(com.fw.ssoldot.R.string.searchBrand_no_news);
            } else {
                string = countString;
            }
        }

        if ((0x3L & dirtyFlags) != 0) {
            BindingAdapters.setText(this.countText, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full bit, so the first pass computes the text from the current count
            // even if setCount was never called.
            mDirtyFlags = 1L << 1;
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
