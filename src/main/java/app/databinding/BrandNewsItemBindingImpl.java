/*
 * Binds a brand news item: five strings go to five text views, and two of them also decide whether
 * their view is shown. Each setter stores its value, ORs in one dirty bit, notifies property
 * listeners and requests a rebind, and invalidateAll sets 0x40, which is part of every mask.
 * executeBindings takes the bits under the lock, works out visibility for the date and source
 * views, then writes only the views whose masks match. Setter names, fields and views do not line
 * up one to one, so the mask comments trace which setter reaches which view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binds five strings to text views; each setter stores into a differently named field, so setTitle
 * feeds summary, which is shown in titleText.
 */
public class BrandNewsItemBindingImpl extends BrandNewsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are reached through binding tags rather than ids, so ids here start at 6
        // and the count passed to mapBindings is 11.
        sViewsWithIds.put(R.id.ll_news, 6);
        sViewsWithIds.put(R.id.image_layout, 7);
        sViewsWithIds.put(R.id.iv_news_img, 8);
        sViewsWithIds.put(R.id.ll_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * The slot 3 text view is kept in this class rather than the superclass; it shows the date and
     * is hidden when the date is empty.
     */
    private final android.widget.TextView mStatusText;
    /**
     * All bits are set at creation, so the binding is pending from the start; the constructor's
     * invalidateAll then sets it to 0x40.
     */
    private long mDirtyFlags = -1;

    public BrandNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eleven slots: the root at 0, tagged views 1 to 5, and id'd views 6 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    private BrandNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view type at its slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);

        mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mStatusText = (android.widget.TextView) bindings[3];
        mStatusText.setTag(null);
        this.titleText.setTag(null);
        // This view keeps the tag "comment" while the others are cleared; code elsewhere may look
        // views up by that tag.
        this.subtitleText.setTag("comment");
        this.sourceText.setTag(null);
        this.summaryText.setTag(null);
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        // invalidate all binding
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Setter and field names cross over: title goes to summary, which executeBindings shows in
        // titleText under bit 0x1.
        this.summary = title;

        synchronized (this) {
            // Bit 0x1 together with 0x40 (the invalidate-all bit) selects titleText in
            // executeBindings; 0x41 is the mask.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change at once; the view waits for the scheduled
        // pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // subtitle goes to source, shown in subtitleText under bit 0x20.
        this.source = subtitle;

        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String date) {
        // The only setter whose field name matches its own.
        this.date = date;

        synchronized (this) {
            // Bit 0x4 drives both the text and visibility of mStatusText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSource(@Nullable String source) {
        // source goes to subtitle, shown in sourceText with its visibility under bit 0x2.
        this.subtitle = source;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable String summary) {
        this.title = summary;

        synchronized (this) {
            // summary goes to title, shown in summaryText under bit 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together, so a setter running during the pass sets its
            // bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so each view is set from one consistent snapshot even
        // if a setter runs mid-pass.
        java.lang.String title = this.summary;
        java.lang.String subtitle = this.subtitle;
        java.lang.String date = this.date;
        java.lang.String summary = this.title;
        java.lang.String source = this.source;

        // Views whose text is empty are hidden
        long dirtyFlagsSubtitle = dirtyFlags & 0x42L;
        // Stays 0 (View.VISIBLE) when its bits are clean; it is only applied under the same mask,
        // so the default never reaches a view.
        int subtitleVisibility = 0;
        if (dirtyFlagsSubtitle != 0) {
            // Null and "" both count as empty, so a null subtitle hides sourceText instead of
            // showing blank space.
            boolean subtitleEmpty = (subtitle != null ? subtitle.length() : 0) == 0;
            if (dirtyFlagsSubtitle != 0) {
                // Bits 0x80 and 0x100 record which branch was taken; no later check reads them.
                dirtyFlags |= subtitleEmpty ? 0x100L : 0x80L;
            }
            subtitleVisibility = subtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        long dirtyFlagsDate = dirtyFlags & 0x44L;
        int dateVisibility = 0;
        if (dirtyFlagsDate != 0) {
            // A null or empty date hides mStatusText with GONE, which also frees its layout space.
            boolean dateEmpty = (date != null ? date.length() : 0) == 0;
            if (dirtyFlagsDate != 0) {
                dirtyFlags |= dateEmpty ? 0x400L : 0x200L;
            }
            // Example: setDate("") sets 0x4, the 0x44 mask matches, dateEmpty is true and
            // mStatusText gets empty text and GONE; a non-empty date gives VISIBLE.
            dateVisibility = dateEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Visibility is applied in the same block as the text, so a changed date never leaves a
        // stale visibility.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, date);
            this.mStatusText.setVisibility(dateVisibility);
        }
        // Example: invalidateAll followed by setTitle before a pass leaves 0x41, which matches
        // every mask, so each view is set once with current values.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, source);
        }
        // Example: setSource(null) sets 0x2, so sourceText gets null text and is hidden with GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, subtitle);
            this.sourceText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summary);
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
            // 0x40 is the shared bit in every mask of executeBindings, so a full pass sets all
            // five views and both visibilities.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values arrive only through the typed setters; nothing is accepted by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
