/*
 * Binds a news-style card layout in which two strings, title and date, are pushed into the label1
 * and label2 text views through BindingAdapters.setText. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits
 * and updates only the labels whose bits were set. The other views are found by id and handed to
 * the superclass with nothing bound to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;

public class AlarmCardBinding
extends HomeNewsItemBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit 4. All reads and writes of it happen under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void setDate(String string) {
        this.date = string;
        synchronized (this) {
            // Date uses bit 2, so the next pass writes label2 (2 & 6 != 0) and skips label1 (2 & 5
            // == 0).
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setTitle(String string) {
        this.title = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public AlarmCardBinding(DataBindingComponent root, View view) {
        // Ten slots: indices 3 to 9 come from the ids in sViewsWithIds, while 0 to 2 have no id
        // entry and are matched through their layout tags.
        this(root, view, ViewDataBinding.mapBindings(root, view, 10, sIncludes, sViewsWithIds));
    }

    private AlarmCardBinding(DataBindingComponent root, View view, Object[] objectArr) {
        super(root, view, 0
                , (ConstraintLayout) objectArr[0]
                , (CardView) objectArr[8]
                , (CardView) objectArr[4]
                , (ImageView) objectArr[9]
                , (ImageView) objectArr[5]
                , (LinearLayout) objectArr[7]
                , (RelativeLayout) objectArr[3]
                , (TextView) objectArr[1]
                , (TextView) objectArr[2]
                , (ImageView) objectArr[6]

        );
        // Clears the binding tags on the three tag-matched views once mapping is done.
        this.container.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter that runs during this pass sets
            // its bit for the next pass instead of having it erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String stringValue = this.title;
        String stringValue2 = this.date;
        // bit 1: title, bit 2: date, bit 4: full rebind
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setText(this.label1, stringValue);
        }
        // Example: after invalidateAll the flags are 4, and 4 & 6 = 4, so label2 is written even
        // if date is still null.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.label2, stringValue2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.cv_image, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.tv_update, 6);
        sViewsWithIds.put(R.id.ll_alarm, 7);
        sViewsWithIds.put(R.id.cv_alarm, 8);
        sViewsWithIds.put(R.id.iv_alarm, 9);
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
