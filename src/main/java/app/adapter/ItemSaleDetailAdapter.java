/*
 * Backs a RecyclerView for one item's detail page: an image slider row, a seller row, a content
 * row with links, hashtags and brands, a comment summary row, one row per loaded comment and a
 * closing load-more row. The item arrives through onDataLoaded and comments through onItemsLoaded.
 * getItemCount, getItemViewType and getItemId turn a position into a row kind and id,
 * onCreateViewHolder inflates the matching binding, and bindRow hands the item or a comment to the
 * inner holder. Holders read the adapter's item, comments, context and flags directly and report
 * taps through listener interfaces, most of them called without a null check.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import app.constants.ItemSaleStatus;
import app.core.UserSession;
import app.common.LinkRouter;
import app.common.LinkSpan;
import app.common.SpanReplacer;
import app.common.ThrottledClickListener;
import app.common.UrlSpanConverter;
import app.databinding.ItemSaleDetailCommentInfoBinding;
import app.databinding.ItemSaleDetailContentBinding;
import app.databinding.ItemSaleDetailImageBinding;
import app.databinding.SaleDetailCommentMoreBinding;
import app.databinding.SaleDetailUserInfoBinding;
import app.databinding.SellCommentItemBinding;
import app.model2.AuctionInfo;
import app.model2.Brand;
import app.model2.Comment;
import app.model2.ItemData;
import app.ui.limited.CommentViewBinder;

import callbacks.ItemAdapterView;
import callbacks.ItemStateListener;

/**
 * The overridden refresh, onItemsLoaded, onItemSelected, onDataLoaded and onStateChanged methods
 * are the callbacks from the two implemented interfaces; the rest is the usual
 * RecyclerView.Adapter contract.
 */
public final class ItemSaleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemAdapterView, ItemStateListener {

    /**
     * Held weakly so the adapter does not keep the activity alive. Link clicks in the content and
     * comment rows resolve it with get() and skip opening the link when it returns null.
     */
    public WeakReference<ItemSaleDetailActivity> itemSaleActivity;
    /**
     * Set from the parent view every time a holder is created, so holder binds can load strings,
     * colours and images before any bind runs.
     */
    private Context context;
    /**
     * Replaced by onDataLoaded. Every holder bind that reads it first checks for an id other than
     * -1 and leaves its views untouched otherwise.
     */
    private ItemData item = new ItemData();
    /**
     * Rebuilt on every image row bind from the item's image list; the latest instance is the one
     * attached to the pager.
     */
    private ImageSliderAdapter imageAdapter;
    /**
     * Comments in display order. Each new batch is inserted at index 0, and index 0 decides
     * whether the comment headers show.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Written by onStateChanged and read only when the load-more row binds, so a change shows
     * after that row is bound again.
     */
    private boolean commentMoreEnabled;
    /**
     * Starts at -1 and is overwritten by onStateChanged.
     */
    private int commentPosition = -1;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     * updateUserInfo and onItemSelected use it to reach holders that are already on screen.
     */
    private RecyclerView recyclerView;

    private ImageClickListener imageClickListener;
    private UserProfileClickListener userProfileClickListener;
    private SaleStatusClickListener saleStatusClickListener;
    private CommentImageClickListener commentImageClickListener;
    private MoreButtonClickListener moreButtonClickListener;
    private CommentDetailMoveListener commentDetailMoveListener;
    private CommentMoreClickListener commentMoreClickListener;

    public static final Companion companion = new Companion();

    /**
     * Kept in the same order as the ViewType ordinals, so onCreateViewHolder can index it with the
     * ordinal that getItemViewType returns. Its size (6) also drives the position arithmetic: size
     * - 1 fixed rows in getItemCount, size - 2 as the first comment position in bindRow, and size
     * - 3 as the last fixed position in getItemId and getItemViewType.
     */
    private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(ViewType.IMAGE_VIEW, ViewType.USER_INFO_VIEW, ViewType.DETAIL_CONTENT_VIEW, ViewType.COMMENT_INFO_VIEW, ViewType.COMMENT_VIEW, ViewType.COMMENT_MORE_VIEW);

    public ItemSaleDetailAdapter() {
        // With stable ids on, RecyclerView keys rows by getItemId. Comment ids must therefore be
        // unique and must not clash with the reserved values -1 to -6 used for the other rows.
        setHasStableIds(true);
    }

    /**
     * position is the index of the tapped slide within images, which is the item's full image
     * list.
     */
    public interface ImageClickListener {
        void onImageClick(int position, ArrayList<String> images);
    }

    public interface UserProfileClickListener {
        void onUserProfileClick(int userId);
    }

    public interface SaleStatusClickListener {
        void onSaleStatusClick();
    }

    public interface CommentImageClickListener {
        void onCommentImageClick(Comment comment);
    }

    /**
     * enabled is always false from the comment rows' more icon.
     */
    public interface MoreButtonClickListener {
        void onMoreButtonClick(Comment comment, boolean enabled);
    }

    public interface CommentDetailMoveListener {
        void onCommentDetailMove(Comment comment);
    }

    /**
     * The load-more row always passes false.
     */
    public interface CommentMoreClickListener {
        void onCommentMoreClick(boolean enabled);
    }

    /**
     * Dispatches on the holder's class rather than the view type. The four fixed holders all bind
     * from the shared item, comment rows bind one comment, and the load-more row reads only the
     * commentMoreEnabled flag.
     */
    private final void bindRow(RecyclerView.ViewHolder holder, int position) {
        // Equals 4, the first comment position. Subtracting it turns a row position into a
        // comments index: position 4 reads comments.get(0) and position 6 reads comments.get(2).
        int commentStartPosition = viewTypes.size() - 2;

        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindItem(this.item);
        } else if (holder instanceof UserInfoViewHolder) {
            ((UserInfoViewHolder) holder).bindItem(this.item);
        } else if (holder instanceof DetailContentViewHolder) {
            ((DetailContentViewHolder) holder).bindItem(this.item);
        } else if (holder instanceof CommentInfoViewHolder) {
            ((CommentInfoViewHolder) holder).bindCommentCount(this.item);
        } else if (holder instanceof CommentViewHolder) {
            int commentPosition = position - commentStartPosition;
            // Comment rows only occur at positions 4 and above, so this clamp only matters if a
            // comment holder is bound at a lower position.
            if (commentPosition < 0) {
                commentPosition = 0;
            }

            // An empty list gets a placeholder Comment so that the bind below always has an element.
            // The placeholder is not added to the list.
            Comment comment = this.comments.size() == 0 ? new Comment() : this.comments.get(commentPosition);
            ((CommentViewHolder) holder).bindComment(comment);
        } else if (holder instanceof CommentMoreViewHolder) {
            ((CommentMoreViewHolder) holder).bindItem();
        }
    }

    public final WeakReference<ItemSaleDetailActivity> getItemSaleActivity() {
        return this.itemSaleActivity;
    }

    public final void setImageClickListener(ImageClickListener imageClick) {
        this.imageClickListener = imageClick;
    }

    public final void setItemSaleActivity(WeakReference<ItemSaleDetailActivity> weakReference) {
        this.itemSaleActivity = weakReference;
    }

    /**
     * Updates only the sale badge on the seller row without rebinding it. The USER_INFO_VIEW
     * ordinal (1) is used as the adapter position because the seller row always sits at position
     * 1.
     */
    public final void updateUserInfo(ItemData item) {
        if (this.recyclerView != null) {
            int position = ViewType.USER_INFO_VIEW.ordinal();
            RecyclerView currentRecyclerView = this.recyclerView;
            // the holder is absent while the user info row is not laid out
            RecyclerView.ViewHolder holder = currentRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof UserInfoViewHolder) {
                ((UserInfoViewHolder) holder).updateSaleStatus(item);
            }
        }

    }

    public final void setCommentDetailMoveListener(CommentDetailMoveListener listener) {
        this.commentDetailMoveListener = listener;
    }

    public final void setCommentMoreClickListener(CommentMoreClickListener listener) {
        this.commentMoreClickListener = listener;
    }

    public final void setMoreButtonClickListener(MoreButtonClickListener listener) {
        this.moreButtonClickListener = listener;
    }

    public final void setSaleStatusClickListener(SaleStatusClickListener listener) {
        this.saleStatusClickListener = listener;
    }

    public final void setUserProfileClickListener(UserProfileClickListener listener) {
        this.userProfileClickListener = listener;
    }

    @Override
    public void refresh() {
        // Rebinds every visible row. Needed after onDataLoaded and onStateChanged, which change
        // state without notifying.
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemsLoaded(List<Comment> comments, boolean clear) {
        if (clear) {
            this.comments.clear();
        }

        // Index 0 puts the batch in front of what is already loaded. With clear set, the batch
        // replaces the list.
        this.comments.addAll(0, comments);
        // Signals a change to all rows, since a clear removes rows and the rows after the comments
        // shift.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Five fixed rows (image, seller, content, comment summary, load more) plus one per
        // comment. With 3 comments the count is 8. With none it is 5, and the fifth row is a
        // comment row bound to a placeholder instead of load more.
        return viewTypes.size() - 1 + this.comments.size();
    }

    @Override
    public void onItemSelected(Comment comment, int position) {
        // Looks up by layout position, so a row that is not on screen is skipped silently. Only a
        // comment row's reply info is refreshed.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        if (holder instanceof CommentViewHolder)
            ((CommentViewHolder) holder).bindReplyInfo(comment);
    }

    @Override
    public long getItemId(int position) {
        // Here the offset is viewTypes.size() - 3 = 3, which is the last fixed-row position and
        // not the first comment position. Positions 0 to 3 get fixed negative ids, and position p
        // above 3 reads comments.get(p - 4).
        int commentStartPosition = viewTypes.size() - 3;
        long id;
        // Positions 0 to 3 map to -1, -2, -3 and -4 in order.
        if (commentStartPosition >= position) {
            id = position != 0 ? (position != 1 ? (position != 2 ? -4L : -3L) : -2L) : -1L;
        } else {
            // When the list is non-empty the range equals comments.size(). For example, with 3
            // comments, positions 4 to 6 get comment ids and position 7 falls through to -6.
            int totalComments = comments.size() != 0 ? comments.size() : 1;
            int commentPosition = position - commentStartPosition - 1;
            if (commentPosition < 0) {
                commentPosition = 0;
            }

            if (commentStartPosition < position && commentStartPosition + totalComments >= position) {
                if (this.comments.size() > 0) {
                    Comment item = comments.get(commentPosition);
                    id = item.getId();
                } else {
                    // The empty-list placeholder row at position 4 gets the reserved id -5.
                    id = -5L;
                }
            } else {
                id = -6L;
            }
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Same position split as getItemId: positions 0 to 3 are the fixed rows, then a block of
        // comment rows, then load more.
        int commentStartPosition = viewTypes.size() - 3;
        ViewType viewType;

        if (commentStartPosition >= position) {
            viewType = (position != 0) ?
                    (position != 1 ? (position != 2 ? ViewType.COMMENT_INFO_VIEW : ViewType.DETAIL_CONTENT_VIEW) : ViewType.USER_INFO_VIEW)
                    : ViewType.IMAGE_VIEW;
        } else {
            // An empty list still reserves one comment slot. With no comments, position 4 is a
            // COMMENT_VIEW, matching the count of 5 from getItemCount, so no load-more row
            // appears.
            int totalComments = (comments.size() != 0) ? comments.size() : 1;
            viewType = (commentStartPosition < position && commentStartPosition + totalComments >= position)
                    ? ViewType.COMMENT_VIEW
                    : ViewType.COMMENT_MORE_VIEW;
        }

        // The ordinal goes back to onCreateViewHolder, where it indexes viewTypes.
        return viewType.ordinal();
    }

    @Override
    public void onDataLoaded(ItemData item) {
        // Stores the item without notifying, so the rows show it only after refresh or another
        // rebind.
        this.item = item;
    }

    @Override
    public void onStateChanged(boolean enabled, int position) {
        // Both values are stored only. The load-more row reads the flag on its next bind.
        commentMoreEnabled = enabled;
        commentPosition = position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindRow(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Kept in the field because the inner holders use it in their binds.
        this.context = context;
        // Works only because viewTypes lists the types in ordinal order.
        ItemSaleDetailAdapter.ViewType viewTypeEnum = viewTypes.get(viewType);
        RecyclerView.ViewHolder holder;
        switch (viewTypeEnum) {
            case IMAGE_VIEW: {
                ItemSaleDetailImageBinding binding = ItemSaleDetailImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ImageViewHolder(binding);
                break;
            }
            case USER_INFO_VIEW: {
                SaleDetailUserInfoBinding binding = SaleDetailUserInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new UserInfoViewHolder(binding);
                break;
            }
            case DETAIL_CONTENT_VIEW: {
                ItemSaleDetailContentBinding binding = ItemSaleDetailContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new DetailContentViewHolder(binding);
                break;
            }
            case COMMENT_INFO_VIEW: {
                ItemSaleDetailCommentInfoBinding binding = ItemSaleDetailCommentInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CommentInfoViewHolder(binding);
                break;
            }
            case COMMENT_VIEW: {
                SellCommentItemBinding binding = SellCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CommentViewHolder(binding);
                break;
            }
            // Only COMMENT_MORE_VIEW reaches this branch.
            default: {
                SaleDetailCommentMoreBinding binding = SaleDetailCommentMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CommentMoreViewHolder(binding);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public static enum ViewType {
        IMAGE_VIEW(0),
        USER_INFO_VIEW(1),
        DETAIL_CONTENT_VIEW(2),
        COMMENT_INFO_VIEW(3),
        COMMENT_VIEW(4),
        COMMENT_MORE_VIEW(5);

        /**
         * The argument is not stored. Row kinds are identified by ordinal everywhere in the
         * adapter.
         */
        ViewType(int value) {
        }
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemSaleDetailImageBinding binding;

        public ImageViewHolder(ItemSaleDetailImageBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindItem(ItemData item) {
            // An id of -1 leaves the pager empty.
            if (item.getId() != -1) {
                // Each bind gives the pager a fresh slider adapter built from the item's images,
                // with square corners.
                imageAdapter = new ImageSliderAdapter(item.getImages());
                imageAdapter.setRoundImage(false);
                binding.imagePager.setAdapter(imageAdapter);
                binding.pageIndicator.setupWithViewPager(binding.imagePager, true);
                // Shows the 1-based current page over the total. On the first page of 5 images
                // this reads "1 / 5".
                binding.pageCountText.setText(binding.imagePager.getCurrentItem() + 1 + " / " + item.getImages().size());
                binding.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int position) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is 0-based, so selecting the third page shows "3 / N".
                        binding.pageCountText.setText(position + 1 + " / " + item.getImages().size());
                    }
                });
                imageAdapter.setOnItemClickListener(new ImageSliderAdapter.OnSlideItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reports the tapped slide together with the whole image list so the
                        // receiver can page through it.
                        imageClickListener.onImageClick(position, item.getImages());
                    }
                });
            }

        }
    }

    public final class UserInfoViewHolder extends RecyclerView.ViewHolder {
        private final SaleDetailUserInfoBinding binding;

        public UserInfoViewHolder(SaleDetailUserInfoBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        /**
         * Called from bindItem and also from updateUserInfo, which lets the badge change after a
         * status update without a full rebind.
         */
        public final void updateSaleStatus(ItemData item) {
            if (item.getSaleInfo() != null) {
                AuctionInfo info = item.getSaleInfo();
                String status = info.getStatus();

                // Only the ING_SELL and RESERVED statuses show the status badge. Any other status,
                // or missing sale info, hides it.
                if (ItemSaleStatus.ING_SELL.name().equals(status)) {
                    binding.saleStatusLayout.setVisibility(View.VISIBLE);
                    // The status label goes through the binding's nickname variable.
                    binding.setNickname(Utils.getStringById(context, R.string.item_sell_sale));
                    return;
                } else if (ItemSaleStatus.RESERVED.name().equals(status)) {
                    binding.saleStatusLayout.setVisibility(View.VISIBLE);
                    binding.setNickname(Utils.getStringById(context, R.string.item_sell_reserving));
                    return;
                }
            }
            binding.saleStatusLayout.setVisibility(View.GONE);
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindItem(ItemData item) {
            if (item.getId() != -1) {
                CharSequence profileImageUrl = item.getUser().getImg();
                // A null or empty image URL falls back to the bundled no-image drawable.
                if (profileImageUrl != null && profileImageUrl.length() != 0) {
                    FwGlide.loadImage(context, item.getUser().getImg(), binding.profileImage, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.profileImage.setBackgroundResource(R.drawable.img_profile_noimage);
                }

                binding.nicknameText.setText(item.getUser().getName());
                binding.dateText.setText(Utils.getShortTimeAgo(context, item.getCreatedAt()));
                // The sale badge and its tap handler apply only to a "SELL" item posted by the
                // signed-in user. Anyone else's item, or no signed-in user, hides the badge.
                if ("SELL".equals(item.getType()) && UserSession.getInstance().getCurrentUser() != null && item.getUser().getId() == UserSession.getInstance().getCurrentUser().getId()) {
                    this.updateSaleStatus(item);
                    // The handler is throttled, so rapid repeated taps are reported to the sale
                    // status listener fewer times.
                    binding.saleStatusLayout.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            saleStatusClickListener.onSaleStatusClick();
                        }
                    });
                } else {
                    binding.saleStatusLayout.setVisibility(View.GONE);
                }

                binding.profileLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // Passes the poster's user id.
                        userProfileClickListener.onUserProfileClick(item.getUser().getId());
                    }
                });
            }

        }
    }

    public final class DetailContentViewHolder extends RecyclerView.ViewHolder {
        private final ItemSaleDetailContentBinding binding;

        public DetailContentViewHolder(ItemSaleDetailContentBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        /**
         * Fills the title, the body text with clickable links and coloured hashtags, and up to
         * three brand slots. The brand slots can move the third brand into a separate "more" slot
         * when the three do not fit on one line.
         */
        public final void bindItem(final ItemData item) {
            if (item.getId() != -1) {
                binding.setTitle(item.getTitle());

                if (item.getContent().length() > 0) {
                    TextView detailContentText = binding.tvDetailContent;
                    detailContentText.setVisibility(View.VISIBLE);
                    // The text is set first and then read back as a SpannedString, so replaceSpans
                    // sees the URLSpans the TextView produced.
                    detailContentText.setText(item.getContent());
                    SpanReplacer replacer = SpanReplacer.instance;
                    SpannedString spannedString = SpannedString.valueOf(binding.tvDetailContent.getText());
                    // Swaps each URLSpan for a span built by UrlSpanConverter whose clicks come
                    // back to the listener below, which opens the URL through LinkRouter.
                    Spannable spannable = replacer.replaceSpans(spannedString, URLSpan.class, new UrlSpanConverter(), new LinkSpan.LinkListener() {
                        @Override
                        public void onLinkClick(String url) {
                            if (getItemSaleActivity().get() != null && url != null) {
                                LinkRouter router = LinkRouter.Companion.getInstance();
                                ItemSaleDetailActivity activity = getItemSaleActivity().get();
                                router.openLink(activity, url);
                            }

                        }
                    });
                    // The hashtag search runs on a plain copy of the content. Its match offsets
                    // are then applied to the span-converted text.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(item.getContent());
                    // colour the hashtags
                    Matcher matcher = Pattern.compile("#([0-9a-zA-Z가-힣]+)").matcher(builder);

                    while (matcher.find()) {
                        // The colour is looked up by resource name for each match.
                        int color = Utils.getColorResId(context, "bright_blue");
                        spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    TextView contentText = binding.tvDetailContent;
                    contentText.setText(spannable);
                    // Without LinkMovementMethod the link spans would not receive taps.
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.tvDetailContent.setVisibility(View.GONE);
                }

                // Slot views by index, so the brand at index i fills slot i + 1.
                ArrayList<ImageView> brandImages = CollectionsKt.arrayListOf(binding.ivBrandImage1, binding.ivBrandImage2, binding.ivBrandImage3);
                ArrayList<TextView> brandNames = CollectionsKt.arrayListOf(binding.tvBrandName1, binding.tvBrandName2, binding.tvBrandName3);
                if (!item.getBrands().isEmpty()) {
                    binding.brandLayout.setVisibility(View.VISIBLE);
                    // The width available for the brand slots: screen width minus 40dp.
                    int finalContentWidth = Utils.getScreenWidth();
                    finalContentWidth -= Utils.dpToPx(context, 40);
                    // A mutable holder so the posted Runnable and the measuring code below can
                    // both write the first slot's width.
                    final Ref.IntRef brandWidth1 = new Ref.IntRef();
                    if (item.getBrands().size() == 1) {
                        binding.brandLayout1.setVisibility(View.VISIBLE);
                        binding.brandLayout2.setVisibility(View.GONE);
                        binding.brandLayout3.setVisibility(View.GONE);
                        FwGlide.loadImage(context, item.getBrands().get(0).getLogoUrl(), brandImages.get(0), FwGlide.ImageType.imageItemCenterCrop);
                        brandNames.get(0).setText(item.getBrands().get(0).getName());
                        // Posting defers the read until after layout, when getWidth returns the
                        // laid-out width and not 0.
                        binding.brandLayout1.post(new Runnable() {
                            @Override
                            public final void run() {
                                brandWidth1.element = binding.brandLayout1.getWidth();
                            }
                        });
                    } else if (item.getBrands().size() > 1) {
                        binding.brandLayout1.setVisibility(View.VISIBLE);
                        binding.brandLayout2.setVisibility(View.VISIBLE);
                        if (item.getBrands().size() == 3) {
                            binding.brandLayout3.setVisibility(View.VISIBLE);
                        } else {
                            binding.brandLayout3.setVisibility(View.GONE);
                        }

                        // index tracks the loop position so each brand can fill its matching slot.
                        int index = 0;
                        for (Brand brand : item.getBrands()) {
                            FwGlide.ImageType imageItemCenterCrop = FwGlide.ImageType.imageItemCenterCrop;
                            FwGlide.loadImage(context, item.getBrands().get(index).getLogoUrl(), brandImages.get(index), imageItemCenterCrop);
                            brandNames.get(index).setText(item.getBrands().get(index).getName());
                            // The fit check runs once, when the third brand has been placed, so
                            // every visible slot has its text and image before measuring.
                            if (index == 2) {
                                // move the third brand into the "more" layout when the three don't fit
                                binding.brandLayout1.measure(0, 0);
                                brandWidth1.element = binding.brandLayout1.getMeasuredWidth();
                                binding.brandLayout2.measure(0, 0);
                                int width2 = binding.brandLayout2.getMeasuredWidth();
                                binding.brandLayout3.measure(0, 0);
                                int width3 = binding.brandLayout3.getMeasuredWidth();
                                int allWidth = brandWidth1.element + width2 + width3;
                                // For example, on a 1080px screen at density 3 the limit is 1080 -
                                // 120 = 960. Slots of 400, 350 and 300px sum to 1050, so the third
                                // brand moves to the more slot.
                                if (finalContentWidth < allWidth) {
                                    binding.brandMoreLayout.setVisibility(View.VISIBLE);
                                    binding.brandLayout3.setVisibility(View.GONE);
                                    // The more slot gets the third brand's logo and name while
                                    // slot 3 is hidden.
                                    FwGlide.loadImage(context, item.getBrands().get(index).getLogoUrl(), binding.ivBrandImage4, imageItemCenterCrop);
                                    binding.brandMoreText.setText(item.getBrands().get(index).getName());
                                    binding.brandMoreLayout.setOnClickListener(new ThrottledClickListener() {
                                        @Override
                                        public void onThrottledClick(View v) {
                                            // Opens the third brand's detail screen, re-checking
                                            // the count at tap time.
                                            if (item.getBrands().size() == 3) {
                                                LinkRouter router = LinkRouter.Companion.getInstance();
                                                router.startActivityWithId(context, new BrandDetailActivity(), item.getBrands().get(2).getId());
                                            }

                                        }
                                    });
                                } else {
                                    // The three fit, so the extra logo is hidden and slot 3 shows
                                    // the third brand again.
                                    binding.ivBrandImage4.setVisibility(View.GONE);
                                    binding.brandLayout3.setVisibility(View.VISIBLE);
                                    FwGlide.loadImage(context, item.getBrands().get(index).getLogoUrl(), brandImages.get(index), imageItemCenterCrop);
                                    brandNames.get(index).setText(item.getBrands().get(index).getName());
                                }
                            }
                            index++;
                        }
                    } else {
                        binding.brandLayout1.setVisibility(View.GONE);
                        binding.brandLayout2.setVisibility(View.GONE);
                        binding.brandLayout3.setVisibility(View.GONE);
                        brandNames.get(0).setText("");
                    }

                    // Each slot's handler checks the brand count at tap time before indexing, so a
                    // tap on a slot without a brand does nothing.
                    binding.brandLayout1.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            if (item.getBrands().size() > 0) {
                                LinkRouter router = LinkRouter.Companion.getInstance();
                                router.startActivityWithId(context, new BrandDetailActivity(), item.getBrands().get(0).getId());
                            }

                        }
                    });
                    binding.brandLayout2.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            if (item.getBrands().size() >= 2) {
                                LinkRouter router = LinkRouter.Companion.getInstance();
                                router.startActivityWithId(context, new BrandDetailActivity(), item.getBrands().get(1).getId());
                            }

                        }
                    });
                    binding.brandLayout3.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            if (item.getBrands().size() == 3) {
                                LinkRouter router = LinkRouter.Companion.getInstance();
                                router.startActivityWithId(context, new BrandDetailActivity(), item.getBrands().get(2).getId());
                            }

                        }
                    });
                } else {
                    binding.brandLayout.setVisibility(View.GONE);
                }
            }


        }
    }

    public final class CommentInfoViewHolder extends RecyclerView.ViewHolder {
        private final ItemSaleDetailCommentInfoBinding binding;

        public CommentInfoViewHolder(ItemSaleDetailCommentInfoBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindCommentCount(ItemData item) {
            // The talk count shows only when it is nonzero and the item is not the signed-in
            // user's own "SELL" item. An owner viewing their own sale post never sees it.
            if ((!"SELL".equals(item.getType()) || UserSession.getInstance()
                    .getCurrentUser() == null || item.getUser()
                    .getId() != UserSession.getInstance()
                    .getCurrentUser()
                    .getId()) && item.getTalkCount() != 0) {
                binding.talkCountLayout.setVisibility(View.VISIBLE);
                String format = Utils.getStringById(context, R.string.item_sale_detail_comment_talk_count);
                // The count is formatted as text into the localized format string and passed
                // through the binding's date variable.
                String talkCount = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(item.getTalkCount())}, 1));
                binding.setDate(talkCount);
            } else {
                binding.talkCountLayout.setVisibility(View.GONE);
            }

            // The like count is written only when nonzero.
            if (item.getLikeCount() != 0) {
                binding.setAuthor(String.valueOf(item.getLikeCount()));
            }
            // Headers show only when the first comment has an id other than -1.
            if (!comments.isEmpty() && comments.get(0).getId() != -1) {
                binding.commentHeaderLayout.setVisibility(View.VISIBLE);
                binding.commentHeaderDivider.setVisibility(View.VISIBLE);
            } else {
                binding.commentHeaderLayout.setVisibility(View.GONE);
                binding.commentHeaderDivider.setVisibility(View.GONE);
            }

        }
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final SellCommentItemBinding binding;

        public CommentViewHolder(SellCommentItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        /**
         * Builds fresh constraint params on every bind so a recycled row does not keep a previous
         * comment's indent.
         */
        private final void applyLayoutParams(Comment comment) {

            ConstraintLayout.LayoutParams rootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams avatarParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams moreIconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The action row is full width and 10dp tall.
            ConstraintLayout.LayoutParams actionParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(itemView.getContext(), 10));

            // constraints to the parent (id 0) and below the comment layout
            rootParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            avatarParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            avatarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            moreIconParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            moreIconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // The action row is placed below the view with id ll_comment_layout.
            actionParams.topToBottom = R.id.ll_comment_layout;

            // A "parent" comment indents by 20dp and its avatar by 41dp. A "child" reply indents
            // by 60dp and 81dp. Any other type keeps a left margin of 0.
            if ("parent".equals(comment.getCommentType())) {
                // 부모 댓글
                rootParams.leftMargin = Utils.dpToPx(itemView.getContext(), 20);
                avatarParams.leftMargin = Utils.dpToPx(itemView.getContext(), 41);
            } else if ("child".equals(comment.getCommentType())) {
                // 자식 댓글
                rootParams.leftMargin = Utils.dpToPx(itemView.getContext(), 60);
                avatarParams.leftMargin = Utils.dpToPx(itemView.getContext(), 81);
            }

            // 추가 여백 설정
            rootParams.rightMargin = 0;
            rootParams.bottomMargin = 0;
            rootParams.topMargin = Utils.dpToPx(itemView.getContext(), 10);

            moreIconParams.topMargin = Utils.dpToPx(itemView.getContext(), 5);
            moreIconParams.rightMargin = Utils.dpToPx(itemView.getContext(), 14);

            avatarParams.topMargin = Utils.dpToPx(itemView.getContext(), 28);
            actionParams.topMargin = Utils.dpToPx(itemView.getContext(), 10);

            // The params are applied to the reply container, more icon, certification icon and
            // action row, replacing whatever the layout file set.
            binding.replyLayout.setLayoutParams(rootParams);
            binding.ivMore.setLayoutParams(moreIconParams);
            binding.ivCertification.setLayoutParams(avatarParams);
            binding.actionLayout.setLayoutParams(actionParams);


        }

        @SuppressLint({"SetTextI18n"})
        public final void bindComment(final Comment item) {
            // Ids above -1 mark a real comment and get the full bind. Any other id only swaps
            // which of the footer and body layouts is visible.
            if (item.getId() > -1) {
                this.applyLayoutParams(item);
                // A "parent" comment with more than 3 replies shows a reply count link that opens
                // the comment detail.
                if ("parent".equals(item.getCommentType()) && item.getCommentCount() > 3) {
                    TextView replyCountText = binding.replyCountText;
                    replyCountText.setVisibility(View.VISIBLE);
                    replyCountText.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            commentDetailMoveListener.onCommentDetailMove(item);
                        }
                    });
                } else {
                    binding.replyCountText.setVisibility(View.GONE);
                }

                // Tapping anywhere on the reply container also opens the comment detail.
                binding.replyLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        commentDetailMoveListener.onCommentDetailMove(item);
                    }
                });
                binding.ivMore.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // The more icon always reports false as the enabled flag.
                        moreButtonClickListener.onMoreButtonClick(item, false);
                    }
                });

                binding.rivComment.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // This listener is null-checked, unlike the others the row calls.
                        if (commentImageClickListener != null) {
                            commentImageClickListener.onCommentImageClick(item);
                        }
                    }
                });
                binding.photo4.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // Tapping the avatar reports the comment author's user id.
                        userProfileClickListener.onUserProfileClick(item.getUser().getId());
                    }
                });

                CharSequence profileImageUrl = item.getUser().getImg();
                if (profileImageUrl != null && profileImageUrl.length() != 0) {
                    FwGlide.loadImage(context, item.getUser().getImg(), binding.photo4, FwGlide.ImageType.profileImage);
                } else {
                    binding.photo4.setBackgroundResource(R.drawable.img_profile_noimage);
                }

                binding.titleText.setText(item.getUser().getName());
                String grade = item.getUser().getGrade();
                CommentViewBinder binder = CommentViewBinder.INSTANCE;
                // The grade, the comment text and image, and the editor-like marker are filled by
                // the shared CommentViewBinder.
                binder.bindGrade(context, grade, binding.tvSociety, binding.tvStep, binding.ivCertification, binding.rivProfileBorderStep);
                binder.bindCommentContent(context, item, binding.tvCommentText, binding.ivMore, binding.imageWrapLayout, binding.rivComment, binding.ivInfo, binding.tvReply, binding.llCommentLike);
                binder.bindEditorLike(context, item, binding.rivEditorLike, binding.rivEditorLikeNone, binding.rlEditorLike);
                SpanReplacer replacer = SpanReplacer.instance;
                // Must come after bindCommentContent, because it reads back the text that call put
                // into tvCommentText and converts its URLSpans into link spans that open through
                // LinkRouter.
                SpannedString spannedString = SpannedString.valueOf(binding.tvCommentText.getText());
                Spannable commentText = replacer.replaceSpans(spannedString, URLSpan.class, new UrlSpanConverter(), new LinkSpan.LinkListener() {
                    @Override
                    public void onLinkClick(String url) {
                        if (getItemSaleActivity().get() != null && url != null) {
                            LinkRouter router = LinkRouter.Companion.getInstance();
                            ItemSaleDetailActivity activity = getItemSaleActivity().get();
                            router.openLink(activity, url);
                        }
                    }
                });

                binding.tvCommentText.setText(commentText);

                binding.nameText.setText(Utils.getShortTimeAgo(context, item.getCreatedAt()));
                // Hidden here after the binder has run, so this row never shows the reply and like
                // controls.
                binding.tvReply.setVisibility(View.GONE);
                binding.llCommentLike.setVisibility(View.GONE);

                // A real comment shows its footer and hides the body layout.
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.bodyLayout.setVisibility(View.GONE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.VISIBLE);
            }
            // When the list is empty, or its first comment has id -1, the top layout and the body
            // layout are both hidden, overriding the branch above.
            if (!comments.isEmpty() && comments.get(0).getId() != -1) {
                binding.topLayout.setVisibility(View.VISIBLE);
            } else {
                binding.topLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Delegates to CommentViewBinder.bindInfo with this row's views. The comment argument is
         * not read.
         */
        public final void bindReplyInfo(Comment item) {
            CommentViewBinder binder = CommentViewBinder.INSTANCE;
            binder.bindInfo(context, binding.ivInfo, binding.tvCommentText, binding.tvReply, binding.llCommentLike, binding.rlEditorLike, binding.ivMore, binding.imageWrapLayout);
        }

    }

    public final class CommentMoreViewHolder extends RecyclerView.ViewHolder {
        private final SaleDetailCommentMoreBinding binding;

        public CommentMoreViewHolder(SaleDetailCommentMoreBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindItem() {
            // The load-more row follows the flag set by onStateChanged, and its tap always reports
            // false.
            if (commentMoreEnabled) {
                ViewGroup moreLayout = binding.llCommentMore;
                moreLayout.setVisibility(View.VISIBLE);
                moreLayout.setOnClickListener(view -> commentMoreClickListener.onCommentMoreClick(false));
            } else {
                binding.llCommentMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no members. Its only instance is the static companion field.
     */
    public static final class Companion {

        private Companion() {
        }
    }

}
