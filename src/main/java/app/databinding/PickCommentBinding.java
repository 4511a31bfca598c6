package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds item_comment_pick: the views of ItemCommentPickBinding, found by id; nothing is bound to them.
 */
public class PickCommentBinding extends ItemCommentPickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.first_image_view, 3);
        sViewsWithIds.put(R.id.second_image_view, 4);
        sViewsWithIds.put(R.id.third_image_view, 5);
        sViewsWithIds.put(R.id.fourth_image_view, 6);
        sViewsWithIds.put(R.id.fifth_image_view, 7);
        sViewsWithIds.put(R.id.first_linear_layout, 8);
        sViewsWithIds.put(R.id.second_linear_layout, 9);
        sViewsWithIds.put(R.id.third_linear_layout, 10);
        sViewsWithIds.put(R.id.fourth_linear_layout, 11);
        sViewsWithIds.put(R.id.fifth_linear_layout, 12);
        sViewsWithIds.put(R.id.sixth_linear_layout, 13);
        sViewsWithIds.put(R.id.seventh_linear_layout, 14);
        sViewsWithIds.put(R.id.eighth_linear_layout, 15);
        sViewsWithIds.put(R.id.first_rounded_image, 16);
        sViewsWithIds.put(R.id.second_rounded_image, 17);
        sViewsWithIds.put(R.id.third_rounded_image, 18);
        sViewsWithIds.put(R.id.fourth_rounded_image, 19);
        sViewsWithIds.put(R.id.fifth_rounded_image, 20);
        sViewsWithIds.put(R.id.relative_layout, 21);
        sViewsWithIds.put(R.id.first_text_view, 22);
        sViewsWithIds.put(R.id.second_text_view, 23);
        sViewsWithIds.put(R.id.third_text_view, 24);
        sViewsWithIds.put(R.id.fourth_text_view, 25);
        sViewsWithIds.put(R.id.fifth_text_view, 26);
        sViewsWithIds.put(R.id.sixth_text_view, 27);
        sViewsWithIds.put(R.id.seventh_text_view, 28);
        sViewsWithIds.put(R.id.eighth_text_view, 29);
        sViewsWithIds.put(R.id.ninth_text_view, 30);
        sViewsWithIds.put(R.id.tenth_text_view, 31);
        sViewsWithIds.put(R.id.view, 32);
    }

    private long mDirtyFlags = -1L;

    public PickCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private PickCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (RoundedImageView) bindings[16]
            , (RoundedImageView) bindings[17]
            , (RoundedImageView) bindings[18]
            , (RoundedImageView) bindings[19]
            , (RoundedImageView) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[32]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
