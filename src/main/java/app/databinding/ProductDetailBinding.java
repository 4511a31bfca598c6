/*
 * Binds a post detail screen: an action bar, an included header layout, an image slider and list,
 * a comment list and editor, and text views fed by a BoardItem tag model and several strings.
 * Setters store values in inherited fields, OR a bit into dirtyFlags and request a rebind.
 * executeBindings takes the bits, derives texts and View visibility from the tag model and the
 * expanded flag, and writes only the views whose bits are set. It then runs the included header's
 * own pending bindings, and the header is also invalidated and checked for pending work together
 * with this binding. A tap on the avatar goes through PositionClickListener to onItemClick, which
 * sends "edit" to the current userModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.constants.PostCategory;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.TabBarConfig;
import app.model2.BoardItem;
import app.model2.BoardProduct;
import app.model2.UserProfile;
import app.adapters.BindingAdapters;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ImageSlider;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.comp.ListImage;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductDetailBinding extends PostDetailBinding implements PositionClickListener.ClickCallback {

    /**
     * Size 30 matches the slot count passed to mapBindings. setIncludes below puts the actionbar
     * layout's binding into slot 22, inside the root layout at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray _sViewsWithIds;

    private final CoordinatorLayout rootLayout;
    private final TextView tvName;
    private final TextView tvPrice;
    private final TextView tvStatus;
    private final TextView tvTime;
    private final TextView tvComment;
    private final TextView tvCount;
    private final GridLayout gridBrands;
    private final TextView tvLikeCount;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x4000. The bits are 0x4
     * userModel, 0x8 expanded, 0x10 images, 0x20 click listener, 0x40 header callback, 0x80 tag
     * model and 0x100 comment callback. They continue with 0x200 tvPrice text (setCommentCount),
     * 0x400 tvCount text (setDate), 0x800 tvLikeCount text (setLikeCount), 0x1000 tvComment text
     * (setTitle) and 0x4000 full rebind.
     */
    private long dirtyFlags = -1;


    static {
        _sIncludes.setIncludes(0, new String[]{"actionbar"}, new int[]{22}, new int[]{R.layout.actionbar});
        _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(R.id.rl, 23);
        _sViewsWithIds.put(R.id.all_contents, 24);
        _sViewsWithIds.put(R.id.brands_layout, 25);
        _sViewsWithIds.put(R.id.rl_title, 26);
        _sViewsWithIds.put(R.id.iv_user_image, 27);
        _sViewsWithIds.put(R.id.tv_society, 28);
        _sViewsWithIds.put(R.id.ll_comment_loading, 29);
    }

    public ProductDetailBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                30, _sIncludes, _sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _others) {
        super(_bindingComponent, _root, 1
                , (Actionbar) _others[21]
                , (ActionbarBinding) _others[22]
                , (LinearLayout) _others[24]
                , (LinearLayout) _others[25]
                , (CommentEditor) _others[20]
                , (ImageSlider) _others[7]
                , (ImageView) _others[2]
                , (RoundedImageView) _others[27]
                , (ListComment) _others[19]
                , (ListImage) _others[14]
                , (LinearLayout) _others[29]
                , (RelativeLayout) _others[23]
                , (RelativeLayout) _others[26]
                , (NestedScrollView) _others[1]
                , (TextView) _others[12]
                , (TextView) _others[13]
                , (TextView) _others[17]
                , (TextView) _others[28]
                , (TextView) _others[3]
                , (TextView) _others[4]
                , (TextView) _others[5]
        );
        this.actionbar.setTag(null);
        setContainedBinding(this.header);
        this.commentEditor.setTag(null);
        this.imageSlider.setTag(null);
        this.avatar.setTag(null);
        this.commentList.setTag(null);
        this.imageList.setTag(null);
        this.rootLayout = (CoordinatorLayout) _others[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) _others[10];
        this.tvName.setTag(null);
        this.tvPrice = (TextView) _others[11];
        this.tvPrice.setTag(null);
        this.tvStatus = (TextView) _others[15];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) _others[16];
        this.tvTime.setTag(null);
        this.tvComment = (TextView) _others[18];
        // tvComment keeps the tag value "comment" instead of having its tag cleared like the other
        // views.
        this.tvComment.setTag("comment");
        this.tvCount = (TextView) _others[6];
        this.tvCount.setTag(null);
        this.gridBrands = (GridLayout) _others[8];
        this.gridBrands.setTag(null);
        this.tvLikeCount = (TextView) _others[9];
        this.tvLikeCount.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.dateView.setTag(null);
        this.likeCountText.setTag(null);
        this.viewCountText.setTag(null);
        this.authorText.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(_root);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        // The included header keeps its own dirty bits, so a full rebind must invalidate it too.
        // hasPendingBindings likewise reports pending work in either binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTagModel(@Nullable BoardItem TagModel) {
        this.tagModel = TagModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.dateText = Title;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setComments(@Nullable ResultCallback<WriteEvent> Comments) {
        this.commentItems = Comments;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable ResultCallback<ListEvent> Header) {
        this.headerItems = Header;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.subtitle = Date;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setImages(@Nullable ResultCallback<ListEvent> Images) {
        this.commentsItems = Images;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLimited(boolean Expanded) {
        // The flag stored here is the expanded state; bit 0x8 drives the collapsed and expanded
        // visibility pairs in executeBindings.
        this.isExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // Only stores the flag. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read isLoading.
        this.isLoading = Loading;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setLikeCount(@Nullable String LikeCount) {
        this.authorName = LikeCount;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setCommentCount(@Nullable String CommentCount) {
        this.bodyText = CommentCount;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setUserModel(@Nullable FwViewModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int code, View callbackArg_0) {
        // There is a single click listener, so the code argument is not inspected. Without a
        // userModel the tap is ignored.
        FwViewModel userModel = this.userModel;
        if (userModel != null) {
            userModel.invoke("edit");
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads every field once after taking the bits, and the rest of the pass uses these locals
        // rather than the fields.
        boolean expanded = isExpanded;
        ResultCallback<ListEvent> images = commentsItems;
        View.OnClickListener clickListener = this.clickListener;
        ResultCallback<ListEvent> header = headerItems;
        BoardItem tagModel = this.tagModel;
        ResultCallback<WriteEvent> comments = commentItems;
        String commentCount = bodyText;
        String date = subtitle;
        String likeCount = authorName;
        String title = dateText;
        TabBarConfig postModel = this.postModel;

        int collapsedVisibility;
        int expandedVisibility;
        // Runs on an expanded change (0x8) or a full rebind. The visibility values are the View
        // constants 0 (VISIBLE) and 8 (GONE): expanded true makes expandedVisibility 0 and
        // collapsedVisibility 8, and false does the reverse.
        if ((dirtyFlags & 0x4008L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4008L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            expandedVisibility = expanded ? 0 : 8;
            boolean collapsed = !expanded;
            if ((dirtyFlags & 0x4008L) != 0) {
                dirtyFlags |= collapsed ? 0x4000000L : 0x2000000L;
            }
            collapsedVisibility = collapsed ? 0 : 8;
        }
        else {
            expandedVisibility = 0;
            collapsedVisibility = 0;
        }

        boolean isSell;
        BoardProduct product;
        boolean hasProduct;
        int sellVisibility;
        int emptyVisibility;
        int selfVisibility;
        String tagModelTitle;
        String tagModelLikeCount;
        String userNickname;
        String tagModelViewCount;
        // This section also runs when only the expanded bit changed, because the brand grid needs
        // isSell. The texts and visibilities taken from the tag model are recomputed only when
        // 0x80 or 0x4000 is set.
        if ((dirtyFlags & 0x4088L) != 0) {
            long tagModelDirty = dirtyFlags & 0x4080L;
            if (tagModelDirty != 0) {
                UserProfile tagModelUser;
                boolean tagModelSelf;
                // A null tag model yields null texts, no product and isSelf false, and
                // emptyVisibility 8 then hides the scroll view.
                if (tagModel != null) {
                    tagModelTitle = tagModel.getTitle();
                    tagModelLikeCount = String.valueOf(tagModel.getLikeCount());
                    tagModelUser = tagModel.getUser();
                    // The text view held in viewCountText is the body that UIBoardDetail shows, so it gets the content.
                    tagModelViewCount = tagModel.getContent();
                    tagModelSelf = tagModel.isSelf();
                    product = tagModel.getProduct();
                }
                else {
                    tagModelSelf = false;
                    tagModelTitle = null;
                    tagModelLikeCount = null;
                    tagModelUser = null;
                    tagModelViewCount = null;
                    product = null;
                }
                if (tagModelDirty != 0) {
                    dirtyFlags |= tagModelSelf ? 0x10000000L : 0x8000000L;
                }
                boolean noTagModel = tagModel == null;
                if ((dirtyFlags & 0x4080L) != 0) {
                    dirtyFlags |= noTagModel ? 0x1000000L : 0x800000L;
                }
                userNickname = tagModelUser != null ? tagModelUser.getName() : null;
                // Example: a post where isSelf is true shows tvTime, and any other post hides it
                // with 8.
                selfVisibility = tagModelSelf ? 0 : 8;
                hasProduct = product != null;
                emptyVisibility = noTagModel ? 8 : 0;
                if ((dirtyFlags & 0x4080L) != 0) {
                    if (hasProduct) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            else {
                emptyVisibility = 0;
                selfVisibility = 0;
                hasProduct = false;
                tagModelTitle = null;
                tagModelLikeCount = null;
                userNickname = null;
                tagModelViewCount = null;
                product = null;
            }
            // A null tag model is compared with PostCategory.SELL.code as category 0.
            isSell = (tagModel != null ? tagModel.getCategory() : 0) == PostCategory.SELL.code;
            if ((dirtyFlags & 0x4088L) != 0) {
                if (isSell) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x4080L) != 0) {
                dirtyFlags |= isSell ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x4080L) != 0) {
                // tvStatus is visible only for SELL posts.
                sellVisibility = isSell ? 0 : 8;
            }
            else {
                sellVisibility = 0;
            }
        }
        else {
            sellVisibility = 0;
            emptyVisibility = 0;
            selfVisibility = 0;
            isSell = false;
            hasProduct = false;
            tagModelLikeCount = null;
            tagModelTitle = null;
            tagModelViewCount = null;
            userNickname = null;
            product = null;
        }

        long sellDirty = dirtyFlags & 0x40000L;
        int sellGridVisibility;
        // Bit 0x40000 is set above only when isSell is true in this pass, so this block computes
        // the grid state for a SELL post. Example: expanded true hides the grid (8) and false
        // shows it (0).
        if (sellDirty != 0) {
            if (sellDirty != 0) {
                if (expanded) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4008L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            sellGridVisibility = expanded ? 8 : 0;
        }
        else {
            sellGridVisibility = 0;
        }
        // The product name is read only when the tag model section ran and found a product, which
        // is what bit 0x40000000 records.
        String productName = (dirtyFlags & 0x40000000L) != 0 && product != null ? product.getName() : null;
        long gridDirty = dirtyFlags & 0x4088L;
        long tagModelBindDirty = dirtyFlags & 0x4080L;
        // The brand grid is hidden unless the post is a SELL post
        int gridBrandsVisibility = gridDirty != 0 ? isSell ? sellGridVisibility : 8 : 0;
        // When the tag model changed, a post without a product clears tvName to "" and a post with
        // one shows its name. The null branch is used only when tvName is not rewritten in this
        // pass.
        String nameText = tagModelBindDirty != 0 ? !hasProduct ? "" : productName : null;

        // The action bar gets postModel on a full rebind or when bit 0x2000 is set.
        if ((dirtyFlags & 0x6000L) != 0) {
            Actionbar.attachController(this.actionbar, postModel);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            CommentEditor.setOnSendListener(this.commentEditor, comments);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            ImageSlider.setListener(this.imageSlider, images);
            ListImage.bindListener(this.imageList, images);
        }
        // The avatar listener is attached only on full rebinds. mCallback1 never changes, so
        // attaching it once is enough.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.avatar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            ListComment.bindListener(this.commentList, header);
        }
        // Writes every view derived from the tag model together. viewCountText gets the content,
        // likeCountText gets the like count as text, and bodyView gets the author's name.
        if (tagModelBindDirty != 0) {
            BindingAdapters.setText(this.tvName, nameText);
            this.tvStatus.setVisibility(sellVisibility);
            this.tvTime.setVisibility(selfVisibility);
            this.scrollView.setVisibility(emptyVisibility);
            BindingAdapters.setText(this.titleText, tagModelTitle);
            BindingAdapters.setText(this.likeCountText, tagModelLikeCount);
            BindingAdapters.setText(this.viewCountText, tagModelViewCount);
            BindingAdapters.setText(this.bodyView, userNickname);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            BindingAdapters.setText(this.tvPrice, commentCount);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            BindingAdapters.setText(this.tvComment, title);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            BindingAdapters.setText(this.tvCount, date);
        }
        if (gridDirty != 0) {
            this.gridBrands.setVisibility(gridBrandsVisibility);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            BindingAdapters.setText(this.tvLikeCount, likeCount);
        }
        // titleText and viewCountText show while collapsed, and dateView and authorText show while
        // expanded.
        if ((dirtyFlags & 0x4008L) != 0) {
            this.titleText.setVisibility(collapsedVisibility);
            this.dateView.setVisibility(expandedVisibility);
            this.viewCountText.setVisibility(collapsedVisibility);
            this.authorText.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.likeCountText.setOnClickListener(clickListener);
        }
        // Runs the included header's pending bindings as the last step of this pass, after this
        // binding's own views are written.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only the typed setters change variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change marks anything dirty.
        return false;
    }
}
