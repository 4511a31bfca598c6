/*
 * Wraps item_news_detail_info and writes four strings into text views. Each setter stores a string
 * in the superclass field and calls invalidateAll, which sets mDirtyFlags and requests a rebind.
 * executeBindings later clears the flags and pushes body to bodyText, source to mSubtitleText,
 * date to dateText and title to mReleaseDateText. The last two text views sit in slots 15 and 16,
 * outside the id table, and are kept in this class's own fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;

import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds item_news_detail_info: the views of ItemNewsDetailInfoBinding, found by id; the title, subtitle,
 * price and release date go to bodyText, the binding_15 text, dateText and the binding_16 text.
 */
public class ItemReleaseInfoBinding extends ItemNewsDetailInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // root_layout is slot 1 and reaches the superclass as a GridLayout; the real root is slot
        // 0, a RelativeLayout.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.thumbnail_image, 2);
        sViewsWithIds.put(R.id.share_image, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.date_layout, 6);
        sViewsWithIds.put(R.id.source_layout, 7);
        sViewsWithIds.put(R.id.body_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.date_text, 10);
        sViewsWithIds.put(R.id.source_text, 11);
        sViewsWithIds.put(R.id.body_text, 12);
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.bottom_divider, 14);
    }

    private long mDirtyFlags = -1L;
    /**
     * Both are views bound by this class but absent from the superclass's parameters.
     */
    private final TextView mSubtitleText;
    private final TextView mReleaseDateText;

    public ItemReleaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root, 14 id views, and two views in slots 15 and 16 that have no entry in
        // sViewsWithIds and so are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemReleaseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed ninth as contentLayout, not first.
        super(bindingComponent, root, 0
            , (GridLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]);
        this.contentLayout.setTag(null);
        // Tags are cleared as each extra view is stored, once lookup no longer needs them.
        mSubtitleText = (TextView) bindings[15];
        mSubtitleText.setTag(null);
        mReleaseDateText = (TextView) bindings[16];
        mReleaseDateText.setTag(null);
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
    public void setTitle(String title) {
        // The text only changes on the next binding pass, not at once, because the setter just
        // stores and invalidates.
        this.title = title;
        invalidateAll();
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        invalidateAll();
    }

    @Override
    public void setSource(String source) {
        this.source = source;
        invalidateAll();
    }

    @Override
    public void setBody(String body) {
        this.body = body;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the views are written, so a setter called meanwhile sets
        // them again and a further pass follows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // TextViewBindingAdapter.setText writes only when the text differs from what the view
        // already shows, and a null string shows as empty text.
        TextViewBindingAdapter.setText(bodyText, body);
        // Pairing goes by field, not by view name: source lands in the slot-15 view and title in
        // the slot-16 view.
        TextViewBindingAdapter.setText(mSubtitleText, source);
        TextViewBindingAdapter.setText(dateText, date);
        TextViewBindingAdapter.setText(mReleaseDateText, title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; values come in only through the four setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
