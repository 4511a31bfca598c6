/*
 * Binds an item row's title, subtitle, count, comment and alarm texts and one click listener onto
 * views that mapBindings collects into nine slots, two of them found by id. Pending changes are
 * bits in mDirtyFlags: executeBindings copies and clears them under the lock, then updates only
 * the views whose bits are set. It hides the subtitle and count views when their text is null or
 * empty. invalidateAll sets bit 0x80, which every view-writing mask in executeBindings includes,
 * so it forces a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import app.adapters.BindingAdapters;

public class ArticleItemBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 of the binding array are filled with the views carrying these ids; the
        // constructor passes both to the superclass.
        sViewsWithIds.put(R.id.image_wrap_layout, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mCountView;
    @NonNull
    private final ImageView mShareButton;
    @NonNull
    private final TextView mCommentButton;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 5 and 8 go to the superclass, which holds those views; slot 0 is the root
        // LinearLayout kept here as mRoot.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[8]);
        this.mRoot = (LinearLayout) bindings[0];
        // The fixed tags item, share, comment and alarm mark the four views that share one click
        // listener in executeBindings, so a handler can tell them apart by getTag; the plain text
        // views get a null tag.
        this.mRoot.setTag("item");
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mCountView = (TextView) bindings[3];
        this.mCountView.setTag(null);
        this.mShareButton = (ImageView) bindings[4];
        this.mShareButton.setTag("share");
        this.mCommentButton = (TextView) bindings[6];
        this.mCommentButton.setTag("comment");
        this.titleText.setTag("alarm");
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the first executeBindings writes
        // every view.
        invalidateAll();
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
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock; a change that arrives while
            // views are being written sets fresh bits and is bound on the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String alarmText = text;
        String subtitle = this.subtitle;
        int lines = count;
        String countText = hint;
        View.OnClickListener listener = clickListener;
        String title = this.title;
        String commentText = label;
        boolean subtitleIsNull = false;
        boolean subtitleIsEmpty = false;
        boolean subtitleGone = false;
        int countVisibility = 0;
        int subtitleVisibility = 0;
        if ((dirtyFlags & 0x82L) != 0) {
            subtitleIsNull = subtitle == null;
            if ((dirtyFlags & 0x82L) != 0) {
                // Splits the subtitle case on null: 0x200 for null and 0x100 for non-null. Only
                // the 0x100 branch below measures its length.
                dirtyFlags |= subtitleIsNull ? 0x200L : 0x100L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A null hint counts as length 0, so null and "" both give visibility 8 (View.GONE),
            // while "3" gives 0 (View.VISIBLE). Bits 1024 and 2048 are recorded, but no later
            // block tests them.
            boolean countIsEmpty = (countText == null ? 0 : countText.length()) == 0;
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= countIsEmpty ? 2048L : 1024L;
            }
            countVisibility = countIsEmpty ? 8 : 0;
        }
        // the length check only runs when the subtitle is not null
        if ((dirtyFlags & 0x100L) != 0) {
            subtitleIsEmpty = (subtitle == null ? 0 : subtitle.length()) == 0;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: subtitle "" is not null, so 0x100 is set, subtitleIsEmpty is true,
            // subtitleGone is true and the view gets 8. Subtitle "News" gives 0.
            subtitleGone = subtitleIsNull ? true : subtitleIsEmpty;
            if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= subtitleGone ? 8192L : 4096L;
            }
            subtitleVisibility = subtitleGone ? 8 : 0;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The same listener is bound whenever bit 0x10 or the full-refresh bit is set, and it
            // serves the root, share, comment and titleText views.
            this.mRoot.setOnClickListener(listener);
            this.mShareButton.setOnClickListener(listener);
            this.mCommentButton.setOnClickListener(listener);
            this.titleText.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The count field sets the title view's number of lines, not a displayed number.
            this.mTitleView.setLines(lines);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setText(this.mTitleView, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mSubtitleView.setVisibility(subtitleVisibility);
            BindingAdapters.setText(this.mSubtitleView, subtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mCountView.setVisibility(countVisibility);
            BindingAdapters.setText(this.mCountView, countText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setText(this.mCommentButton, commentText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setText(this.titleText, alarmText);
        }
    }

    /**
     * Returns false for every id, so no variable can be set through the generic setVariable path
     * here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
