/*
 * Binds one TextView that switches between two string resources by a checked flag and carries a
 * click listener. Each setter stores its value, ORs its own dirty bit, notifies property observers
 * and schedules a rebind. executeBindings then reads a copy of the bits to decide what to refresh,
 * so the text is re-read from resources only when checked changed or a full rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoreCommentBinding extends ClickToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 checked changed, 0x2 listener changed, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final TextView text2;

    public MoreCommentBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot holding the root TextView itself, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MoreCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text2 = (TextView) bindings[0];
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        boolean checked = mChecked;
        java.lang.String textJavaLangStringMoreReplyJavaLangStringMoreComment = null;
        View.OnClickListener onClick = mOnClick;

        // Mask 0x5 means checked changed or a full rebind. Example: after setChecked(true) alone
        // the flags are 0x1, so the text becomes the comment_moreComment string and the listener
        // block, mask 0x6, is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (checked) {
                // These branch bits are set only on the local copy; mDirtyFlags was already
                // cleared above.
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read checked ? @string/comment_moreComment : @string/comment_moreReply
            textJavaLangStringMoreReplyJavaLangStringMoreComment = ((checked) ? (text2.getResources().getString(com.fw.ssoldot.R.string.comment_moreComment)) : (text2.getResources().getString(com.fw.ssoldot.R.string.comment_moreReply)));
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 covers a new listener or a full rebind.
            this.text2.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 test as the lookup above, so the null starting value is never
            // written as the text.
            TextViewBindingAdapter.setText(this.text2, textJavaLangStringMoreReplyJavaLangStringMoreComment);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
