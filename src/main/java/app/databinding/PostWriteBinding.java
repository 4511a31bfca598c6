/*
 * Binds six values of a post-writing screen to its views. Three strings go to two EditTexts and a
 * status TextView, and three booleans switch views between visible (0) and gone (8). Each setter
 * stores into a superclass field, ORs in its own dirty bit and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then updates only the views whose mask has a set bit.
 * Setters fill fields named differently from themselves: setTitle fills content, setContent fills
 * categoryName and setCategoryName fills title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;

/**
 * Dirty bits: 1 contentText, 2 isPrivate, 4 isEnabled, 16 uploading, 32 titleText, 64
 * categoryName, 128 full rebind. Every test adds 128, so for example 130 means isPrivate or
 * everything.
 */
public class PostWriteBinding extends CommunityWriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The untagged views take slots 8 to 16 of the 17-slot array, and slots 0 to 7 hold the tagged
     * ones. Slots 0 and 6 are kept by this class, and the rest go to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_line, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_title_line, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cl_image, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_actionbar, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_close, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_completion, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.camera_layout, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_camera, 16);
    }

    private final ConstraintLayout mRootLayout;

    /**
     * Shows the string that setContent stores, under mask 192.
     */
    private final TextView mStatusView;
    private long mDirtyFlags = -1L;

    public PostWriteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PostWriteBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RelativeLayout) objArr[15], (ConstraintLayout) objArr[11], (EditText) objArr[4], (EditText) objArr[3], (ImageView) objArr[16], (ImageView) objArr[13], (LinearLayout) objArr[7], (RelativeLayout) objArr[12], (RecyclerView) objArr[1], (RecyclerView) objArr[5], (NestedScrollView) objArr[8], (TextView) objArr[2], (TextView) objArr[14], (View) objArr[9], (View) objArr[10]);
        titleInput.setTag(null);
        contentInput.setTag(null);
        toolbarLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.mStatusView = (TextView) objArr[6];
        this.mStatusView.setTag(null);
        imageList.setTag(null);
        tagList.setTag(null);
        submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 128 is set, and every mask in executeBindings includes it, so the next pass
            // writes all six values.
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
    public void setTitle(String str) {
        // content is written to titleInput when bit 1 or 128 is set (mask 129).
        this.content = str;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setContent(String str) {
        // categoryName is written to mStatusView when bit 64 or 128 is set (mask 192).
        this.categoryName = str;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setPrivate(boolean isPrivate) {
        this.private_ = isPrivate;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setUploading(boolean isUpload) {
        this.uploading = isUpload;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setCategoryName(String str) {
        // title is written to contentInput when bit 32 or 128 is set (mask 160).
        this.title = str;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int i2;
        int i3;
        int i4;
        int i5 = 0;
        String str;
        boolean z;
        boolean z2;
        boolean z3;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets its bit
            // again after the snapshot. Its request then triggers another rebind, so the change is
            // not lost.
            this.mDirtyFlags = 0;
        }
        str = this.content;
        z = this.private_;
        z3 = this.enabled;
        z2 = this.uploading;
        str2 = this.title;
        str3 = this.categoryName;
        // Mask 130 is isPrivate or a full rebind. For example, setPrivate(true) leaves j = 2, so
        // i2 = 0 shows submitButton and i4 = 8 hides imageList. With false the two swap.
        long j3 = j & 130;
        if (j3 != 0) {
            if (j3 != 0) {
                j |= z ? 512 : 256;
            }
            i2 = z ? 0 : 8;
            boolean z4 = !z;
            if ((j & 130) != 0) {
                j |= z4 ? 8192 : 4096;
            }
            i4 = z4 ? 0 : 8;
        } else {
            i4 = 0;
            i2 = 0;
        }
        // Mask 132 makes toolbarLayout visible only while enabled is true, and gone otherwise.
        long j5 = j & 132;
        if (j5 != 0) {
            if (j5 != 0) {
                j |= z3 ? 2048 : 1024;
            }
            i3 = z3 ? 0 : 8;
        } else {
            i3 = 0;
        }
        long j6 = j & 144;
        if (j6 != 0) {
            if (j6 != 0) {
                j |= z2 ? 32768 : 16384;
            }
            // i5 starts at 0, so the overlay is set only when bit 16 or 128 is set, and then it is
            // shown only while uploading.
            i5 = z2 ? 0 : 8;
        }
        // Each text view is written only on its own setter bit or on 128. A call to setTitle alone
        // (j = 1) therefore touches titleInput and nothing else.
        long j7 = j & 160;
        long j9 = j & 192;
        if ((j & 129) != 0) {
            BindingAdapters.setText(titleInput, str);
        }
        if (j7 != 0) {
            BindingAdapters.setText(contentInput, str2);
        }
        if ((j & 132) != 0) {
            toolbarLayout.setVisibility(i3);
        }
        if (j9 != 0) {
            BindingAdapters.setText(mStatusView, str3);
        }
        if ((j & 130) != 0) {
            imageList.setVisibility(i4);
            submitButton.setVisibility(i2);
        }
        if ((j & 144) != 0) {
            overlay.setVisibility(i5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so a call by id always returns false and changes no field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
