/*
 * Binds a news detail page from one string, content. setContent stores it, marks bit 0x1 and
 * requests a rebind. executeBindings then shows or hides the source view and puts the string in
 * the author view. invalidateAll marks bit 0x2 instead, which the shared mask 0x3 treats the same
 * way. Bits 0x4 to 0x20 are only set inside executeBindings, to record which branch was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public class ReleaseDetailBinding extends NewsDetailContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 and 2, the source and author views, have no id entry here, and slot 0 is the
        // root. That gives the size 8 passed to mapBindings.
        sViewsWithIds.put(R.id.fl_web_view, 3);
        sViewsWithIds.put(R.id.wv_content, 4);
        sViewsWithIds.put(R.id.ll_detail_release_place, 5);
        sViewsWithIds.put(R.id.tv_detail_release_place, 6);
        sViewsWithIds.put(R.id.tv_detail_release_place_count, 7);
    }

    public ReleaseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReleaseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (WebView) bindings[4]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags are cleared only on the root and on the two views the bindings write to.
        this.sourceView.setTag(null);
        this.authorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = this.content;
        boolean contentNull = false;
        boolean contentEmpty = false;
        boolean hideSource = false;
        int subView = View.VISIBLE;
// Runtime Logic
        if ((dirtyFlags & 0x3L) != 0) {
            contentNull = content == null;
            // This inner check repeats the outer one and always holds here.
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    // Bit 0x4 marks non-null content, the only case in which the length is read
                    // below.
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // the length is only looked at when content is not null
        if ((dirtyFlags & 0x4L) != 0) {
            contentEmpty = ((content != null) ? content.length() : 0) == 0;
        }

        // the source line is hidden when there is no content
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, null gives true through the first branch, "" gives length 0 and so
            // true, and "abc" gives false, leaving subView VISIBLE.
            hideSource = contentNull ? true : contentEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideSource) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // subView keeps its VISIBLE default unless the content is null or empty.
            if (hideSource) {
                subView = View.GONE;
            }
        }

// Set Logic
        if ((dirtyFlags & 0x3L) != 0) {
            this.sourceView.setVisibility(subView);
            // The author view is set even when content is null. The source view only changes its
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 differs from setContent's bit 0x1, but both fall inside mask 0x3, so a full
            // invalidation redraws from the current content.
            mDirtyFlags = 2L;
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
