/*
 * Binds two strings onto an item layout that has two text views. setTitle feeds the view in slot
 * 2, and setSubtitle feeds the superclass's textView. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and updates only the text
 * whose bit, or the full-refresh bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public class TextPairItemBinding extends NoticeDetailTitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All three slots come from mapBindings without a
     * table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Shows the title, while the superclass's textView shows the subtitle.
     */
    private final android.widget.TextView mboundView2;

    public TextPairItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root, textView and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit and appears in both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        // Bit 0x1 is set under the same lock that executeBindings uses, so a title change made
        // during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x2 marks only the subtitle, so the title view is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        long dirtyFlagsFinal = dirtyFlags;
        // Mask 0x5 means title or full refresh, and 0x6 means subtitle or full refresh. After
        // setSubtitle alone the flags are 0x2, so only textView is updated.
        if ((dirtyFlagsFinal & 0x5L) != 0) {
            BindingAdapters.bindString(this.mboundView2, title);
        }
        if ((dirtyFlagsFinal & 0x6L) != 0) {
            BindingAdapters.bindString(this.textView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled, so values come only through setTitle and
        // setSubtitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so a field change never triggers a rebind here.
        return false;
    }
}
