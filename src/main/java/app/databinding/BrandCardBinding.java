/*
 * Binds a brand card layout to string, boolean and count values. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind, and executeBindings later updates only the views
 * whose bits are set. Bit 0x200 stands for a full refresh. invalidateAll sets it, and every mask
 * tested in executeBindings includes it, so a full refresh writes every bound view. Three booleans
 * switch row8, divider3 and text9 between VISIBLE and GONE. Five of the string values, plus the
 * like count, become text through BindingAdapters.setText.
 */
package app.databinding;

import android.view.View;

import com.fw.ssoldot.R;

public class BrandCardBinding extends BrandCardBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 10 to 32 are found by id. Slots 0 to 9 are not listed, so mapBindings locates
     * them by tag, and the constructor clears the tags of those ten views once they are cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_brand_list, 10);
        sViewsWithIds.put(R.id.ll_brand_info, 11);
        sViewsWithIds.put(R.id.ll_brand_1, 12);
        sViewsWithIds.put(R.id.iv_brand_image_1, 13);
        sViewsWithIds.put(R.id.tv_brand_name_1, 14);
        sViewsWithIds.put(R.id.ll_brand_2, 15);
        sViewsWithIds.put(R.id.iv_brand_image_2, 16);
        sViewsWithIds.put(R.id.tv_brand_name_2, 17);
        sViewsWithIds.put(R.id.ll_brand_3, 18);
        sViewsWithIds.put(R.id.iv_brand_image_3, 19);
        sViewsWithIds.put(R.id.tv_brand_name_3, 20);
        sViewsWithIds.put(R.id.ll_brand_add, 21);
        sViewsWithIds.put(R.id.iv_brand_image_add, 22);
        sViewsWithIds.put(R.id.tv_brand_name_add, 23);
        sViewsWithIds.put(R.id.cv_image, 24);
        sViewsWithIds.put(R.id.iv_board, 25);
        sViewsWithIds.put(R.id.view_image_line, 26);
        sViewsWithIds.put(R.id.ll_layout, 27);
        sViewsWithIds.put(R.id.iv_profile, 28);
        sViewsWithIds.put(R.id.view_dot, 29);
        sViewsWithIds.put(R.id.ll_bottom, 30);
        sViewsWithIds.put(R.id.view_divider, 31);
        sViewsWithIds.put(R.id.view_bottom_margin, 32);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 5 is held by this class, not by the base. executeBindings writes badge into it.
     */
    private final android.widget.TextView nameText;
    /**
     * Backs setMessage. executeBindings writes it into text8 when bit 0x2 or 0x200 is set.
     */
    private String subtitleValue;

    public BrandCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots cover indices 0 through 32, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BrandCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A cast that
        // does not match the view actually at that slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[26]
            );
        this.container.setTag(null);
        this.row8.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.text7.setTag(null);
        this.text8.setTag(null);
        this.text9.setTag(null);
        this.text10.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags is replaced here by 0x200 alone, which still
        // makes every branch of executeBindings run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. Setter bits pending at this point are dropped,
                // because 0x200 alone already satisfies every mask in executeBindings.
                mDirtyFlags = 0x200L;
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
    public void setName(String name) {
        this.name = name;
        synchronized(this) {
            // Each setter sets its own bit. For example, name is 0x40, and a full rebind checks
            // 0x240, which is this bit plus 0x200.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setWriter(app.model2.UserProfile writer) {
        this.writer = writer;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        super.requestRebind();
    }

    @Override
    public void setLikeCount(int likeCount) {
        // Bit 0x20000 is tested only by the text6 branch, mask 0x20200.
        this.likeCount = likeCount;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        super.requestRebind();
    }

    @Override
    public void setBadge(String BrandName) {
        // Stored in badge. executeBindings writes it into nameText under mask 0x201.
        this.badge = BrandName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTime(String time) {
        this.time = time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLiked(boolean liked) {
        // Bit 0x4. With liked true, the next pass makes row8 VISIBLE. With false it becomes GONE
        // and takes no space in the layout.
        this.liked = liked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Stored in reported, which sets divider3's visibility under mask 0x210.
        this.reported = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setPinned(boolean pinned) {
        // Bit 0x80 sets text9's visibility under mask 0x280.
        this.pinned = pinned;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setLocation(String Description) {
        // Stored in location. Bit 0x100 plus the full-refresh bit gives mask 0x300, the text7
        // branch.
        this.location = Description;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setTitle(String message) {
        // Stored in message and written into text10 under mask 0x220.
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setMessage(String Subtitle) {
        // Stored in subtitleValue, a field of this class, and written into text8 under mask 0x202.
        this.subtitleValue = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the shared flags in one locked step. A setter that runs after this
        // point leaves its bit in mDirtyFlags for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandNameJava = badge;
        java.lang.String subtitleJava = subtitleValue;
        boolean visibleJava = liked;
        java.lang.String infoJava = time;
        boolean selectedJava = reported;
        java.lang.String titleJava = message;
        java.lang.String labelJava = name;
        boolean openJava = pinned;
        java.lang.String descriptionJava = location;
        int visibleJavaViewVISIBLEViewGONE = 0;
        int selectedJavaViewVISIBLEViewGONE = 0;
        int openJavaViewVISIBLEViewGONE = 0;

        // For example, after setLiked(true) alone dirtyFlags is 0x4. Then 0x4 & 0x204 is nonzero
        // and the value becomes VISIBLE. No other mask here contains bit 0x4, so every other
        // branch is skipped.
        if ((dirtyFlags & 0x204L) != 0) {
            // read liked
            if ((dirtyFlags & 0x204L) != 0) {
                if(liked) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read liked ? View.VISIBLE : View.GONE
            visibleJavaViewVISIBLEViewGONE = ((visibleJava) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for reported: its own change (0x10) or a full refresh computes divider3's
        // visibility.
        if ((dirtyFlags & 0x210L) != 0) {
            // read Selected
            if ((dirtyFlags & 0x210L) != 0) {
                if(reported) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read Selected ? View.VISIBLE : View.GONE
            selectedJavaViewVISIBLEViewGONE = ((selectedJava) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for pinned with bit 0x80, feeding text9's visibility.
        if ((dirtyFlags & 0x280L) != 0) {
            // read pinned
            if ((dirtyFlags & 0x280L) != 0) {
                if(pinned) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read pinned ? View.VISIBLE : View.GONE
            openJavaViewVISIBLEViewGONE = ((openJava) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Visibilities are applied in a second pass under the same masks as above. Each one is
            // set only when its value was computed, never from the default 0.
            this.row8.setVisibility(visibleJavaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.divider3.setVisibility(selectedJavaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The time-ago badge is written into nameText, the view held at slot 5. The name of the
            // setter does not match the name of the view.
            app.adapters.BindingAdapters.setText(this.nameText, brandNameJava);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            app.adapters.BindingAdapters.setText(this.text5, labelJava);
        }
        // likeCount is read directly, not through a local. String.valueOf always gives non-null
        // text: 0 shows as "0", and a negative count keeps its minus sign.
        if ((dirtyFlags & 0x20200L) != 0) {
            app.adapters.BindingAdapters.setText(this.text6, String.valueOf(likeCount));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            app.adapters.BindingAdapters.setText(this.text7, descriptionJava);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            app.adapters.BindingAdapters.setText(this.text8, subtitleJava);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.text9.setVisibility(openJavaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            app.adapters.BindingAdapters.setText(this.text10, titleJava);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so no variable is set through the generic id path. Values arrive only
     * through the typed setters.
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
