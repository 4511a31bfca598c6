/*
 * Binds one string to the text view of a card layout made of four mapped views. setName stores the
 * value, sets dirty bit 1 and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock, then pushes the text through BindingAdapters. The constructor calls
 * invalidateAll, so the first pass sees bit 2 and writes the text even if setName was never
 * called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public class NewsImageBinding extends HomeBrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The two untagged views fill slots 2 and 3 of the array that mapBindings returns. Slot 0
     * holds the root and slot 1 the name text view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fw.ssoldot.R.id.cv_image, 2);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand, 3);
    }

    private long mDirtyFlags = -1L;

    public NewsImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsImageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (CardView) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        // Clears the tags left on the two bound views once mapBindings has found them.
        root.setTag(null);
        nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything, and assigning it replaces the starting value of -1.
            mDirtyFlags = 2;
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
    public void setName(String news) {
        this.name = news;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        str = this.name;
        // Mask 3 covers a setName change (1) and a full rebind (2). If the flags are 0, the text
        // view is left untouched.
        if ((j & 3L) != 0L) {
            BindingAdapters.setText(this.nameView, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so every call reports the variable as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
