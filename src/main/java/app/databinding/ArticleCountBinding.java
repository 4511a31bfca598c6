/*
 * Shows an article count in one text view: setPosition stores a number and sets bit 0x1, and
 * executeBindings picks one of three string resources from it. 0 gives the no-article string, 1
 * gives the single-article string, and any other value, negative ones included, gives the count
 * string with the number filled in. invalidateAll sets 0x2, so the text is written once even
 * before setPosition is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;

public class ArticleCountBinding extends ListItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;

    public ArticleCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArticleCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask that executeBindings tests, so this change rewrites
            // the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        String countTxt = null;

        boolean positionInt0 = false;
        boolean positionInt1 = false;
        String articleCountTxt = null;
        // Mask 0x3 means the position changed or a full invalidation; bit 0x20 then marks position
        // 0, and 0x10 marks any other value.
        if ((dirtyFlags & 0x3L) != 0) {
                // read position == 0
                positionInt0 = (position) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reached only for nonzero positions: 0x8 marks exactly 1, and 0x4 marks anything else,
        // for example 5 or -2.
        if ((dirtyFlags & 0x10L) != 0) {
                // read position == 1
                positionInt1 = (position) == (1);
            if((dirtyFlags & 0x10L) != 0) {
                if(positionInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // With position 5 the 0x4 bit is set, so the count string gets 5; in other cases this
        // starts as null.
        articleCountTxt = (dirtyFlags & 0x4L) != 0
                ? mboundView0.getResources().getString(R.string.searchEditor_articleCount, position)
                : null;
        // Position 1 swaps in the single-article string; when 0x10 is clear the value is reset to
        // null, because the zero case is handled below.
        if ((dirtyFlags & 0x10L) != 0) {
                if (positionInt1) {
                    articleCountTxt = mboundView0.getResources().getString(R.string.searchEditor_one_article);
                }
        }
        else {
                articleCountTxt = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Position 0 gives the no-article string, while 1 and 5 fall through to
                // articleCountTxt.
                countTxt = (positionInt0) ? mboundView0.getResources().getString(R.string.searchEditor_no_article) : articleCountTxt;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.mboundView0, countTxt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone meets the 0x3 mask, so the first pass sets the text from the
                // default position.
                mDirtyFlags = 0x2L;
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
