/*
 * Fills the text and visibility of a board list item's views from plain fields set through the
 * superclass's setters, redrawing only the views whose inputs changed. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the lock and requests a rebind; the string setters
 * also send a property-change notice. executeBindings takes and clears the flags in one locked
 * step, then tests one mask per view, and bit 128 from invalidateAll is in every mask so a full
 * invalidation rewrites them all. mTextView and textView7 are each written under two masks, so the
 * order of those checks decides which value stays.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

public class ItemBoardBinding extends HomeTalkItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final TextView mTextView;
    /**
     * Value passed to setTag, read only by executeBindings into textView8 when bit 64 or 128 is
     * pending.
     */
    private String mCategory;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 29 are views located by id only; slots 1 to 7 are left out of this table and
        // are found through their binding tags.
        sViewsWithIds.put(R.id.ll_brand_list, 8);
        sViewsWithIds.put(R.id.ll_brand_info, 9);
        sViewsWithIds.put(R.id.ll_brand_1, 10);
        sViewsWithIds.put(R.id.iv_brand_image_1, 11);
        sViewsWithIds.put(R.id.tv_brand_name_1, 12);
        sViewsWithIds.put(R.id.ll_brand_2, 13);
        sViewsWithIds.put(R.id.iv_brand_image_2, 14);
        sViewsWithIds.put(R.id.tv_brand_name_2, 15);
        sViewsWithIds.put(R.id.ll_brand_3, 16);
        sViewsWithIds.put(R.id.iv_brand_image_3, 17);
        sViewsWithIds.put(R.id.tv_brand_name_3, 18);
        sViewsWithIds.put(R.id.ll_brand_add, 19);
        sViewsWithIds.put(R.id.iv_brand_image_add, 20);
        sViewsWithIds.put(R.id.tv_brand_name_add, 21);
        sViewsWithIds.put(R.id.cv_image, 22);
        sViewsWithIds.put(R.id.iv_board, 23);
        sViewsWithIds.put(R.id.view_image_line, 24);
        sViewsWithIds.put(R.id.ll_layout, 25);
        sViewsWithIds.put(R.id.iv_profile, 26);
        sViewsWithIds.put(R.id.view_dot, 27);
        sViewsWithIds.put(R.id.view_divider, 28);
        sViewsWithIds.put(R.id.view_bottom_margin, 29);
    }

    public ItemBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirty slots: the root at 0, seven tagged views at 1 to 7, and the 22 id-only views at 8
        // to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ItemBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[17], (ImageView) bindings[20], (ImageView) bindings[26], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[19], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[25], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (View) bindings[29], (View) bindings[28], (View) bindings[27], (View) bindings[24]);
        // Nonzero until invalidateAll at the end of the constructor sets it to 128.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        // Slot 4 is not passed to the superclass, so this class keeps its own reference;
        // executeBindings writes both the thumbnail URL string and the comment count into it.
        this.mTextView = (TextView) bindings[4];
        mTextView.setTag((Object) null);
        this.textView10.setTag((Object) null);
        this.textView6.setTag((Object) null);
        this.textView8.setTag((Object) null);
        this.textView9.setTag((Object) null);
        this.textView7.setTag((Object) null);
        this.textView1.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 16 pairs with textView10 through mask 144 (16 | 128). For example, if only setDate ran,
     * executeBindings sees 16; 16 & 144 is nonzero while every other mask gives 0, so only
     * textView10 is rewritten.
     */
    @Override
    public void setDate(String date) {
        this.date = date;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 1 selects textView6 through mask 129.
     */
    @Override
    public void setAuthor(String author) {
        this.author = author;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 4 selects mTextView through mask 132; a comment-count write to the same view later in
     * the same pass replaces this text.
     */
    @Override
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Bit 32 drives textView7 visibility through mask 160; the parameter value is stored in
     * hasImage.
     */
    @Override
    public void setHasImage(boolean hidden) {
        this.hasImage = hidden;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Bit 64 feeds textView8 through mask 192.
     */
    @Override
    public void setTag(String category) {
        this.mCategory = category;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 8 selects textView1 through mask 136.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Bit 2 selects textView9 through mask 130.
     */
    @Override
    public void setSummary(String summary) {
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Unlike the string setters, this one sends no property-change notice; bit 1024 feeds
     * textView5 through mask 1152, where String.valueOf turns 0 into "0".
     */
    @Override
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        super.requestRebind();
    }

    /**
     * No notice is sent; bit 2048 feeds mTextView through mask 2176.
     */
    @Override
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        super.requestRebind();
    }

    /**
     * No notice is sent; bit 4096 feeds textView7 visibility through mask 4224.
     */
    @Override
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass adds
            // its bit to a fresh set and requests another rebind, while this pass works from the
            // snapshot.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local whose name does not match it (summary into
        // tmpDateText, date into tmpBoardName, thumbnailUrl into tmpPriceText), so follow the
        // assignments rather than the names.
        String tmpUserName = this.author;
        String tmpDateText = this.summary;
        String tmpPriceText = this.thumbnailUrl;
        String tmpTitle = this.title;
        String tmpBoardName = this.date;
        boolean tmpHidden = this.hasImage;
        String tmpCategory = this.mCategory;
        // 0 is View.VISIBLE and 8 is View.GONE; this default is never applied, because textView7
        // is only touched when bit 32 or 128 is set, and then the value is recomputed below.
        int hiddenVisibility = 0;
        if ((160 & dirtyFlags) != 0) {
            if ((160 & dirtyFlags) != 0) {
                if (tmpHidden) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // the label is only shown while the item is hidden
            hiddenVisibility = tmpHidden ? 0 : 8;
        }
        // With 132 = 128 | 4, the URL text lands here, but mask 2176 below also matches on every
        // full rebind (bit 128), and the comment count it writes is what mTextView ends up
        // showing.
        if ((dirtyFlags & 132) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, tmpPriceText);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.textView10, tmpBoardName);
        }
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setText(this.textView6, tmpUserName);
        }
        if ((dirtyFlags & 192) != 0) {
            TextViewBindingAdapter.setText(this.textView8, tmpCategory);
        }
        if ((dirtyFlags & 130) != 0) {
            TextViewBindingAdapter.setText(this.textView9, tmpDateText);
        }
        // When bits 32 and 4096 are both pending, or bit 128 is, the isNew write below runs after
        // this one and sets the final visibility.
        if ((160 & dirtyFlags) != 0) {
            this.textView7.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.textView1, tmpTitle);
        }
        if ((dirtyFlags & 1152) != 0) {
            TextViewBindingAdapter.setText(this.textView5, String.valueOf(this.likeCount));
        }
        if ((dirtyFlags & 2176) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, String.valueOf(this.commentCount));
        }
        if ((dirtyFlags & 4224) != 0) {
            // the label marks an item created within the last days; applied after the hidden
            // flag, so a full rebind (bit 128) keeps the new badge
            this.textView7.setVisibility(this.isNew ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked, since the layout has no included bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 128, which every mask in executeBindings contains, so the next pass
            // rewrites every bound view.
            this.mDirtyFlags = 128;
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
