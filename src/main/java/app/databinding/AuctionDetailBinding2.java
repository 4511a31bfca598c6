package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds activity_item_auction_detail: the views of AuctionDetailBinding, found by id; nothing is bound to them.
 */
public class AuctionDetailBinding2 extends AuctionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.image_view1, 4);
        sViewsWithIds.put(R.id.image_view2, 5);
        sViewsWithIds.put(R.id.image_view3, 6);
        sViewsWithIds.put(R.id.image_view4, 7);
        sViewsWithIds.put(R.id.image_view5, 8);
        sViewsWithIds.put(R.id.image_view6, 9);
        sViewsWithIds.put(R.id.image_view7, 10);
        sViewsWithIds.put(R.id.image_view8, 11);
        sViewsWithIds.put(R.id.linear_layout1, 12);
        sViewsWithIds.put(R.id.linear_layout2, 13);
        sViewsWithIds.put(R.id.linear_layout3, 14);
        sViewsWithIds.put(R.id.linear_layout4, 15);
        sViewsWithIds.put(R.id.linear_layout5, 16);
        sViewsWithIds.put(R.id.linear_layout6, 17);
        sViewsWithIds.put(R.id.linear_layout7, 18);
        sViewsWithIds.put(R.id.linear_layout8, 19);
        sViewsWithIds.put(R.id.linear_layout9, 20);
        sViewsWithIds.put(R.id.linear_layout10, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.text_view1, 23);
        sViewsWithIds.put(R.id.text_view2, 24);
        sViewsWithIds.put(R.id.text_view3, 25);
        sViewsWithIds.put(R.id.text_view4, 26);
        sViewsWithIds.put(R.id.text_view5, 27);
        sViewsWithIds.put(R.id.text_view6, 28);
        sViewsWithIds.put(R.id.text_view7, 29);
        sViewsWithIds.put(R.id.text_view8, 30);
        sViewsWithIds.put(R.id.text_view9, 31);
        sViewsWithIds.put(R.id.view1, 32);
        sViewsWithIds.put(R.id.view2, 33);
        sViewsWithIds.put(R.id.view3, 34);
        sViewsWithIds.put(R.id.view4, 35);
        sViewsWithIds.put(R.id.view5, 36);
        sViewsWithIds.put(R.id.view6, 37);
        sViewsWithIds.put(R.id.view7, 38);
        sViewsWithIds.put(R.id.view8, 39);
        sViewsWithIds.put(R.id.view9, 40);
        sViewsWithIds.put(R.id.view10, 41);
        sViewsWithIds.put(R.id.view11, 42);
    }

    private long mDirtyFlags = -1L;

    public AuctionDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private AuctionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (View) bindings[32]
            , (View) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            , (View) bindings[36]
            , (View) bindings[37]
            , (View) bindings[38]
            , (View) bindings[39]
            , (View) bindings[40]
            , (View) bindings[41]
            , (View) bindings[42]);
        this.root.setTag(null);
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
    public void setCaption(String caption) {
        this.caption = caption;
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
