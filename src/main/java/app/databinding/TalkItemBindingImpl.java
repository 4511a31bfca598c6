/*
 * Binds one talk list item. Seven string and boolean values held by the superclass go into text
 * views and a visibility, and a highlighted flag goes into the card's selected state. Each setter
 * stores its value, ORs its bit into mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. executeBindings takes and clears the flags in one locked step and writes only
 * the views whose mask meets a set bit. The full-rebind bit 128 is in every mask, so the
 * constructor's invalidateAll makes the first pass set every view, while the 23 id-mapped views
 * are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

/**
 * Dirty bits: 1 time, 2 userName, 4 status, 8 message, 16 imageUrl, 32 isMine, 64 profileUrl, 128
 * full rebind. Each mask in executeBindings is one of these bits plus 128.
 */
public class TalkItemBindingImpl extends TalkItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; the slot numbers must agree with the
     * indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_list, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_info, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_1, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_image_1, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name_1, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_2, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_image_2, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name_2, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_3, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_image_3, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name_3, 18);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_add, 19);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_image_add, 20);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_brand_name_add, 21);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cv_image, 22);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_board, 23);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_image_line, 24);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_layout, 25);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_profile, 26);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_dot, 27);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_bottom, 28);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_divider, 29);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_bottom_margin, 30);
    }

    private final TextView mNameView;
    /**
     * Starts at -1, which sets every bit, until invalidateAll in the constructor assigns 128.
     */
    private long mDirtyFlags = -1L;

    public TalkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty-one slots; slots 1 to 7 have no id and are found by tag, slots 8 to 30 by the ids
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private TalkItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass constructor, not slot order; a reordered layout
        // must update both the ids above and these indexes.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (CardView) objArr[22], (ImageView) objArr[23], (ImageView) objArr[11], (ImageView) objArr[14], (ImageView) objArr[17], (ImageView) objArr[20], (ImageView) objArr[26], (LinearLayout) objArr[28], (LinearLayout) objArr[10], (LinearLayout) objArr[13], (LinearLayout) objArr[16], (LinearLayout) objArr[19], (LinearLayout) objArr[9], (LinearLayout) objArr[8], (LinearLayout) objArr[25], (TextView) objArr[12], (TextView) objArr[15], (TextView) objArr[18], (TextView) objArr[21], (TextView) objArr[7], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[1], (View) objArr[30], (View) objArr[29], (View) objArr[27], (View) objArr[24]);
        // Clears the tags that mapBindings used to locate the tagged slots on each bound view.
        contentLayout.setTag(null);
        // The text in slot 4 is not a superclass field, so it is held here.
        this.mNameView = (TextView) objArr[4];
        this.mNameView.setTag(null);
        likeText.setTag(null);
        replyText.setTag(null);
        shareText.setTag(null);
        reportText.setTag(null);
        dateText.setTag(null);
        badgeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; together with the 128 in every mask, all seven views are set on the
            // first pass.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setMessage(String str) {
        // setMessage stores imageUrl (bit 16), which is shown in likeText; as in the other
        // setters, the field names and the target views do not match the method names.
        this.imageUrl = str;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setTime(String str) {
        // Bit 1 together with 128 forms mask 129, which is the replyText update.
        this.time = str;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setUserName(String str) {
        // setUserName fills status (bit 4), shown in the slot-4 text.
        this.status = str;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Bit 1024 lies outside the 1 to 128 range and is read only through mask 1152 (1024 plus
        // 128); unlike the other setters, this one raises no notifyPropertyChanged.
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        super.requestRebind();
    }

    @Override
    public void setMine(boolean z) {
        // Bit 32 drives dateText visibility through mask 160 (32 plus 128).
        this.mine = z;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setProfileUrl(String str) {
        // Bit 64 pairs with 128 in mask 192, which updates shareText.
        this.profileUrl = str;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String str) {
        // setBadgeText fills message (bit 8), shown in badgeText.
        this.message = str;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setStatus(String str) {
        // setStatus fills userName (bit 2), shown in reportText.
        this.userName = str;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int i2;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock, so a value set after the flags were taken may appear
        // now and be applied again on the next pass.
        str = time;
        str2 = userName;
        str3 = status;
        str4 = message;
        str5 = imageUrl;
        boolean z = mine;
        str6 = profileUrl;
        // 160 is the mine bit 32 plus the full-rebind bit 128.
        long j3 = j & 160;
        if (j3 != 0) {
            if (j3 != 0) {
                // The bits 256 and 512 only mark the chosen branch in the local copy and are not
                // read afterwards.
                j |= z ? 512 : 256;
            }
            // dateText is GONE (8) unless isMine is set.
            i2 = !z ? 8 : 0;
        } else {
            // When neither bit is set, i2 stays 0 but is never applied, because the visibility
            // call below uses the same mask.
            i2 = 0;
        }
        // Example: after only setProfileUrl, j is 64, so j & 192 is 64 and only shareText changes;
        // j & 132 is 0, so the slot-4 text is left alone.
        long j5 = j & 192;
        if ((j & 132) != 0) {
            BindingAdapters.setText(mNameView, str3);
        }
        if ((j & 144) != 0) {
            BindingAdapters.setText(likeText, str5);
        }
        if ((j & 129) != 0) {
            BindingAdapters.setText(replyText, str);
        }
        if (j5 != 0) {
            // profileUrl is applied as text to shareText, not loaded as an image.
            BindingAdapters.setText(shareText, str6);
        }
        if ((j & 130) != 0) {
            BindingAdapters.setText(reportText, str2);
        }
        if ((j & 160) != 0) {
            dateText.setVisibility(i2);
        }
        if ((j & 136) != 0) {
            BindingAdapters.setText(badgeText, str4);
        }
        // 1152 is bit 1024 from setHighlighted plus 128, so the card state is also set on the
        // first pass even if setHighlighted was never called.
        if ((j & 1152) != 0) {
            // a highlighted talk shows its card in the selected state
            card.setSelected(highlighted);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values arrive only through the typed setters; this generic path refuses every variable
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there are no observed fields to
        // react to.
        return false;
    }
}
