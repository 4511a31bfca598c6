/*
 * Wraps comp_list_following_selectable_item in a binding over a check image, a rounded image and a
 * title found by id. Two listeners can be handed in: the first is stored and also set on the root
 * view, while the second is only stored in its field. No data is bound, and mDirtyFlags only
 * records whether a rebind pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.ImageView;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds comp_list_following_selectable_item: the views of ImageActionBinding, found by id; nothing is bound to them.
 */
public class NamedLogoBinding extends ImageActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // check takes slot 1 and must be an ImageView for the cast in the constructor to hold.
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.rounded_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    private long mDirtyFlags = -1L;

    public NamedLogoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NamedLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public void setFirstClickListener(View.OnClickListener clickListener) {
        this.firstClickListener = clickListener;
        // A tap on the row is the first click (the row's brand is picked or dropped).
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public void setSecondClickListener(View.OnClickListener clickListener) {
        // Only kept in the field; no view in this class receives this listener.
        this.secondClickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags; neither listener is touched here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Listeners arrive only through the two setters; no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
