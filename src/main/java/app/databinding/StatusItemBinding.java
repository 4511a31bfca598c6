/*
 * Binds a status item layout to five strings and an int line count. Each setter stores its value,
 * ORs its own bit into mDirtyFlags, notifies a property change and requests a rebind.
 * executeBindings takes and clears the flags, then updates only the views whose masks match. Bit
 * 0x80 marks a full refresh and is part of every mask. The sourceText view gets both its line
 * count and its text from this binding, and four other text views get one string each.
 */
package app.databinding;

import android.view.View;

import com.fw.ssoldot.R;

public class StatusItemBinding extends NewsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 6);
        sViewsWithIds.put(R.id.iv_image, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.alarm_button, 9);
        sViewsWithIds.put(R.id.comment_button, 10);
    }

    public StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are used. Slots 1 to 5 are tag-bound views, and 6 to 10 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in the order 0, 6, 7, 5, 1, 4, 3, 8, 2, 9, 10. Each cast must
        // match the base parameter at that position, not the slot number.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tags of the root and of the five text views that executeBindings writes to.
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.categoryText.setTag(null);
        this.sourceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer of mDirtyFlags with 0x80. The first pass therefore
        // writes all five text views and the line count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLineCount(int MaxLines) {
        // Bit 0x40 feeds only the setLines branch, mask 0xc0. The text of sourceText is not
        // rewritten by this setter.
        this.lineCount = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setBrands(String Date) {
        // Stored in brands. Bit 0x20 makes executeBindings write it into sourceText.
        this.brands = Date;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCommentCount(String ImageUrl) {
        // Stored in commentCount and written into categoryText under mask 0x81.
        this.commentCount = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps the bit of any setter that runs later
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrlJava = commentCount;
        java.lang.String statusTextJava = subtitle;
        java.lang.String titleJava = title;
        java.lang.String countJava = alarmCount;
        java.lang.String dateJava = brands;
        int maxLinesJava = lineCount;

        // For example, setTitle then setSubtitle before a pass gives 0x8 | 0x2 = 0xa. Only 0xa &
        // 0x82 and 0xa & 0x88 are nonzero, so only subtitleText and titleText are updated.
        if ((dirtyFlags & 0x82L) != 0) {
            app.adapters.BindingAdapters.setText(this.subtitleText, statusTextJava);
        }
        // On a full refresh, setLines runs with whatever lineCount holds, even if setLineCount was
        // never called. It runs before the date text is set on the same view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sourceText.setLines(maxLinesJava);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Date text goes into statusText, the view at slot 3, while subtitle goes into
            // contentText. The field names are crossed.
            app.adapters.BindingAdapters.setText(this.sourceText, dateJava);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            app.adapters.BindingAdapters.setText(this.countText, countJava);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The image URL is passed to a text adapter on the view at slot 4, which the base
            // stores as categoryText.
            app.adapters.BindingAdapters.setText(this.categoryText, imageUrlJava);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            app.adapters.BindingAdapters.setText(this.titleText, titleJava);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false. Values are set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
