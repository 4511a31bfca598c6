/*
 * Binds a FeedNode and a click listener to an article card layout. The typed setters store a
 * value, set a dirty bit and request a rebind. executeBindings later consumes those bits and
 * updates only the views they affect. Bit 0x1 marks the item, 0x2 the listener and 0x4 a full
 * refresh. The constructor maps the view tree into a nine-slot array, hands the id-mapped views to
 * the parent class and calls invalidateAll, so the first pass writes every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.constants.NodeType;
import model.FeedNode;

public class ArticleInfoBinding extends ItemCardBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 4 to 8 are found by id,
     * while mapBindings fills slots 0 to 3 from the views' binding tags.
     */
    private static final SparseIntArray viewIds;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll
     * replaces it with the full-refresh bit 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.fw.ssoldot.R.id.logos, 4);
        viewIds.put(com.fw.ssoldot.R.id.comments, 5);
        viewIds.put(com.fw.ssoldot.R.id.cl_wrote_empty, 6);
        viewIds.put(com.fw.ssoldot.R.id.iv_wrote_empty, 7);
        viewIds.put(com.fw.ssoldot.R.id.tv_wrote_empty, 8);
    }

    public ArticleInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, both the id-mapped and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ArticleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[8]
        );
        // Tags are cleared once mapBindings has located each tagged view.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 triggers only the contentLayout listener step in executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setItem(FeedNode item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 re-derives the subtitle text and the visibility of mboundView2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by a setter after this
        // block survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDisplayTitle = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String javaLangStringItemDisplayTitleItemSubtitle = null;
        NodeType itemNodeType = null;
        FeedNode item = this.item;
        java.lang.String itemSubtitle = null;
        java.lang.String itemDisplayTitleItemSubtitle = null;
        int mboundView2AndroidVisibilityVisibleViewGONE = 0;
        boolean itemNodeTypeArticle = false;

        // Mask 0x5 means the item bit or the full-refresh bit. For example, after only setItem the
        // flags are 0x1, so this block and the one at the end run while the listener block (mask
        // 0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.displayTitle
                    itemDisplayTitle = item.getDisplayTitle();
                    // read item.nodeType
                    itemNodeType = item.getNodeType();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }

                // With a null item both values stay null, and Java string concatenation renders
                // each one as the text null.
                itemDisplayTitleItemSubtitle = itemDisplayTitle + " ";

                // read item.nodeType == NodeType.article
                itemNodeTypeArticle = itemNodeType == NodeType.article;
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemNodeTypeArticle) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read item.displayTitle + " " + item.subtitle
                javaLangStringItemDisplayTitleItemSubtitle = itemDisplayTitleItemSubtitle + itemSubtitle;

                // read item.nodeType == NodeType.article ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityVisibleViewGONE = ((itemNodeTypeArticle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means the listener bit or a full refresh; whatever listener is held, null
        // included, is set on contentLayout.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView2 is shown only when the node type is the same reference as
            // NodeType.article; any other type, null included, gets GONE.
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityVisibleViewGONE);
            BindingAdapters.setText(this.mboundView3, javaLangStringItemDisplayTitleItemSubtitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone matches both masks, 0x5 and 0x6, so
                // the next pass runs every step.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item and listener arrive only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
