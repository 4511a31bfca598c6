/*
 * Binds a search result row: a query, keyword, three label texts, a line count and a click
 * listener are pushed into twelve view slots, five found by id. Each setter stores its field, sets
 * one dirty bit and requests a rebind, while invalidateAll sets the full-refresh bit 0x200.
 * executeBindings then copies and clears the bits and updates only the affected views. The comment
 * label gets its own PositionClickListener, which calls back into onItemClick. That method reads
 * model and searchEditor at click time and opens comments for the model's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.callback2.PositionClickListener;
import app.model2.Content;

import com.fw.ssoldot.R;
import com.fw.ssoldot.view.search.UINewSearchEditor;

public class SearchArticleBinding extends SearchEditorBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 7 to 11; the rest of the twelve-slot array holds the root and
        // the bound views.
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.cl_syvevio_content, 8);
        sViewsWithIds.put(R.id.tv_syvevio_search_view_count, 9);
        sViewsWithIds.put(R.id.ll_syvevio, 10);
        sViewsWithIds.put(R.id.iv_search_editor_profile, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * This listener belongs to this binding and serves only tertiaryLabel, unlike the
     * caller-supplied clickListener.
     */
    @Nullable
    private final View.OnClickListener mViewModelClickListener;
    private long mDirtyFlags = -1L;

    public SearchArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven views go to the superclass, including searchLayout from slot 1 and the labels in
        // slots 2 to 6; only the root ConstraintLayout in slot 0 is kept here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[11], (LinearLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[9]);
        // searchLayout, alarmButton and tertiaryLabel get the tags item, like and comment, so a
        // handler can tell them apart by getTag; the other bound views get a null tag.
        this.searchLayout.setTag("item");
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.primaryLabel.setTag(null);
        this.alarmButton.setTag("like");
        this.tertiaryLabel.setTag("comment");
        this.countText.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Created with this as callback and the value 1, and assigned before invalidateAll so the
        // first full rebind can attach it to tertiaryLabel.
        this.mViewModelClickListener = new PositionClickListener(this, 1);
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
            // Every view-writing mask below includes 0x200, so this rewrites all views on the next
            // pass.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once after the bits are cleared. secondaryText feeds primaryLabel,
        // tertiaryText feeds alarmButton and primaryText feeds tertiaryLabel. keyword feeds
        // countText, and query and count feed headerTitle.
        String gifImage = secondaryText;
        String title = keyword;
        int lineCount = count;
        View.OnClickListener clickListener = this.clickListener;
        String title2 = query;
        String title3 = primaryText;
        String title4 = tertiaryText;
        boolean titleIsNull = false;
        boolean titleIsEmpty = false;
        boolean titleGone = false;
        int titleVisibility = 0;
        if ((dirtyFlags & 0x208L) != 0) {
            titleIsNull = title == null;
            if ((dirtyFlags & 0x208L) != 0) {
                // Splits the keyword case on null: 0x800 for null and 0x400 for non-null. Only the
                // 0x400 branch measures its length.
                dirtyFlags |= titleIsNull ? 0x800L : 0x400L;
            }
        }
        // the length check only runs when the subtitle is not null
        if ((dirtyFlags & 0x400L) != 0) {
            titleIsEmpty = (title == null ? 0 : title.length()) == 0;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Example: setKeyword("") leaves title non-null but empty, so titleGone is true and
            // countText gets 8 (View.GONE); "shoes" gives 0. Bits 8192 and 4096 are not tested
            // afterwards.
            titleGone = titleIsNull ? true : titleIsEmpty;
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= titleGone ? 8192L : 4096L;
            }
            titleVisibility = titleGone ? 8 : 0;
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The caller's listener goes only to searchLayout and alarmButton; tertiaryLabel keeps
            // mViewModelClickListener.
            this.searchLayout.setOnClickListener(clickListener);
            this.alarmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            BindingAdapters.setText(this.primaryLabel, gifImage);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setText(this.alarmButton, title4);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Mask 0x200 holds only the full-refresh bit, so this listener is attached on
            // invalidateAll and not on partial rebinds.
            this.tertiaryLabel.setOnClickListener(mViewModelClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapters.setText(this.tertiaryLabel, title3);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BindingAdapters.setText(this.countText, title);
            this.countText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // count sets headerTitle's number of lines, while query, bound below, sets its text.
            this.headerTitle.setLines(lineCount);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setText(this.headerTitle, title2);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // model and searchEditor are read here when the click happens. Their dirty bits 0x1 and
        // 0x2 are set by the setters, but no block in executeBindings tests them.
        Content viewModel = model;
        UINewSearchEditor view = searchEditor;
        boolean view_android_view_View_VISIBLE = view != null ? true : false;
        // Nothing happens unless both searchEditor and model are non-null. Both arguments are
        // ignored, and only the model's id is passed to openComments.
        if (view_android_view_View_VISIBLE) {
            if (viewModel != null) {
                view.openComments(viewModel.getId());
            }
        }
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers get property id 35; the other setters each notify their own id before
        // requesting a rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable final String commentText) {
        this.primaryText = commentText;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable final Content viewModel) {
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable final String profile_url) {
        this.secondaryText = profile_url;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable final String likeText) {
        this.tertiaryText = likeText;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setSearchEditor(@Nullable final UINewSearchEditor editor) {
        this.searchEditor = editor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable final String subtitle) {
        this.keyword = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String content) {
        // setTitle stores into query, so it changes headerTitle's text under bit 0x40.
        this.query = content;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setCount(int lineCount) {
        // Bit 0x10 limits the next pass to headerTitle's line count.
        this.count = lineCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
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
