/*
 * Lists board posts in a RecyclerView built on ScrollableRecyclerView, whose items list, listener
 * and context this class uses directly. Each row's layout is picked from the post's category: 1
 * gives the sell card with photo and price, any other value the default card. Rows send clicks
 * through a view tag to onItemAction, which turns them into ListEvents for the listener.
 * appendItems and clearItems change the list and notify the adapter, refreshItem calls toggleLike
 * on a visible row's post, and in sell mode binding the row ten from the end asks the fragment for
 * more.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ResultCallback;
import app.model2.BoardItem;
import app.model2.Brand;
import app.fragment.BoardListFragment;
import app.databinding.CommentItemBindingBase;
import app.databinding.ProfileCardBinding;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;

/**
 * Desc : 일반 게시글 & 중고 매물 공용 리스트
 */
public class ListBoard extends ScrollableRecyclerView<BoardItem> {
    private BoardAdapter adapter;

    /**
     * Shared by every brand logo: an 18dp square with a 6dp right margin.
     */
    private LinearLayout.LayoutParams imageParams;
    /**
     * Used for the placeholder text shown when a post has no brands.
     */
    private LinearLayout.LayoutParams emptyParams;

    private boolean sellMode = false;

    /**
     * Held weakly so the list does not keep the fragment alive; get() may return null once it is
     * gone, which the bind code checks.
     */
    public WeakReference<BoardListFragment> loadMoreListenerRef;

    public ListBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        adapter = new BoardAdapter();
        // Stable ids come from each post's id and are what findViewHolderForItemId in refreshItem
        // needs to find a row; two posts with the same id would break that lookup.
        adapter.setHasStableIds(true);
        setAdapter(adapter);

        int logoSize = Utils.dpToPx(context, 18);
        imageParams = new LinearLayout.LayoutParams(logoSize, logoSize);
        imageParams.rightMargin = Utils.dpToPx(context, 6);

        emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyParams.rightMargin = Utils.dpToPx(context, 10);
    }

    /**
     * Turns a row's tag into an event: item and comment both send CLICK with the post and author,
     * comment also adds scroll=true, like sends LIKE with the current liked state; any other tag
     * sends nothing.
     */
    private void onItemAction(String action, BoardItem item) {
        Event<ListAction> event = null;
        switch (action) {
            case "item":
                event = new ListEvent(ListAction.CLICK);
                event.putExtra("id", item.getId());
                event.putExtra("userId", item.getUser().getId());
                event.putExtra("userName", item.getUser().getName());
                event.putExtra("reportStatus", item.getLockStatus());
                break;

            case "like":
                event = new ListEvent(ListAction.LIKE);
                event.putExtra("id", item.getId());
                event.putExtra("myLike", item.isLiked());
                break;

            case "comment":
                event = new ListEvent(ListAction.CLICK);
                event.putExtra("id", item.getId());
                event.putExtra("userId", item.getUser().getId());
                event.putExtra("userName", item.getUser().getName());
                event.putExtra("reportStatus", item.getLockStatus());
                event.putExtra("scroll", true);
                break;
        }

        if (listener != null && event != null) {
            ((ResultCallback) listener).onResult(event);
        }
    }

    // region Application Logic & Listener

    public static void bindListener(ListBoard view, ResultCallback<ListEvent> listener) {
        view.setListener(listener);
    }

    /**
     * Rebuilds the container on every bind, because recycled rows still hold the previous post's
     * logos; a null or empty list leaves one 12dp placeholder text instead.
     */
    private void addBrandLogos(ViewGroup linearBrands, List<Brand> brands) {
        linearBrands.removeAllViews();

        if (brands != null && brands.size() > 0) {
            for (Brand b : brands) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setLayoutParams(imageParams);
                imageView.setCornerRadius(Utils.dpToPx(context, 36));
                imageView.setOval(false);

                FwGlide.loadImage(context, b.getLogoUrl(), imageView, FwGlide.ImageType.brandLogo);
                linearBrands.addView(imageView);
            }
        } else {
            TextView emptyTextView = new TextView(context);
            emptyTextView.setLayoutParams(emptyParams);
            emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            emptyTextView.setTextColor(Utils.getColorResId(context, "pale_gray"));
            emptyTextView.setText("Empty Brand");

            linearBrands.addView(emptyTextView);
        }
    }

    /**
     * A null list is ignored. New items go after the current ones and only that range is
     * announced, e.g. 20 items plus 10 notifies insertion at 20 for 10; with reset the list is
     * first cleared, so the range starts at 0.
     */
    public void appendItems(List<BoardItem> items, boolean reset) {
        if (items == null) {
            return;
        }

        if (reset) {
            clearItems();
        }

        int startPosition = this.items.size();
        this.items.addAll(items);

        adapter.notifyItemRangeInserted(startPosition, items.size());
    }

    public void clearItems() {
        if (this.items == null || adapter == null) {
            return;
        }

        // The scroll position goes back to the first row before the list is emptied and the
        // adapter is told to rebind everything.
        scrollToPosition(0);
        this.items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the row by post id; if that post has no view holder at the moment, nothing changes,
     * not even the post's like state, since toggleLike is only reached through the holder.
     */
    public void refreshItem(int postId) {
        if (this.items == null || this.items.size() == 0) return;

        if (findViewHolderForItemId(postId) instanceof DefaultViewHolder) {
            ((DefaultViewHolder) findViewHolderForItemId(postId)).refresh();
        } else if (findViewHolderForItemId(postId) instanceof SellViewHolder) {
            ((SellViewHolder) findViewHolderForItemId(postId)).refresh();
        }
    }

    public void setBoardType(boolean value) {
        sellMode = value;
    }

    // endregion

    private class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        // 게시물 고유 Number
        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }

        // 게시물 종류 (1:중고 매물 / 그 외:일반글)
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getCategory();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only category 1 gets the sell layout; every other value, unknown ones included,
            // falls back to the default layout.
            if (viewType == 1) {
                ProfileCardBinding binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_board_sell, parent, false);
                return new SellViewHolder(binding);
            } else {
                CommentItemBindingBase binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_board_default, parent, false);
                return new DefaultViewHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DefaultViewHolder) {
                if (items.size() <= 0) return;

                ((DefaultViewHolder) holder).bind(items.get(position));

                // In sell mode the fragment is asked for more when the row ten from the end is
                // bound, e.g. row 20 of 30; with fewer than ten items the target is negative and
                // never reached.
                if (sellMode) {
                    if (items.size() - 10 == position && loadMoreListenerRef.get() != null) {
                        loadMoreListenerRef.get().refreshBoardList();
                    }
                }
            } else if (holder instanceof SellViewHolder) {
                if (items.size() <= 0) return;

                ((SellViewHolder) holder).bind(items.get(position));

                // Same load-more rule as the default rows.
                if (sellMode) {
                    if (items.size() - 10 == position && loadMoreListenerRef.get() != null) {
                        loadMoreListenerRef.get().refreshBoardList();
                    }
                }
            }
        }
    }

    /**
     * Row for posts whose category is not 1; the lock status decides whether the status text shows
     * a badge message or the post content.
     */
    private class DefaultViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemBindingBase binding;
        public BoardItem item;

        private DefaultViewHolder(CommentItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BoardItem data) {
            // The post is kept so refresh can toggle its like later without the adapter rebinding.
            item = data;

            // Item Click Listener
            binding.setClickHandler(v -> {
                handleClick(data, v);
            });

            // Attach BrandLogo Icon
            addBrandLogos(binding.brandContainer, data.getBrands());

            // show user grade at profile
            if (data.getUser().getGrade().equals("society")) {
                binding.viewText.setVisibility(VISIBLE);
                binding.viewText.setText(Utils.getStringById(context, R.string.grade_society));
            } else {
                binding.viewText.setVisibility(GONE);
            }

            // Report Status 값이 있을 경우
            if (data.getLockStatus() != null && !data.getLockStatus().equals("")) {
                binding.setBadgeVisible(true);
                switch (data.getLockStatus()) {
                    // 관리자에 의해 잠금
                    case "LOCKED_BY_ADMIN":
                        binding.statusText.setText(R.string.report_admin_locked);
                        binding.statusText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    // 삭제한 글
                    case "REMOVED_BY_USER":
                        binding.statusText.setText(R.string.delete_text);
                        binding.statusText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    // 관리자에 의해 삭제
                    case "REMOVED_BY_ADMIN":
                        binding.statusText.setText(R.string.report_admin_removed);
                        binding.statusText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    default:
                        binding.setBadgeVisible(false);
                        binding.statusText.setText(data.getContent());
                        binding.statusText.setTextColor(Utils.getColorResId(context, "dark"));
                        break;
                }
            } else {
                binding.setBadgeVisible(false);
                binding.statusText.setText(data.getContent());
                binding.statusText.setTextColor(Utils.getColorResId(context, "dark"));
            }

            binding.setUserName(data.getUser().getName());

            // 시간
            binding.setDate(Utils.getShortTimeAgo(context, data.getDate()));

            binding.setName(data.getTitle());

            // Comment | Like Count
            binding.setCount(data.getLikeCount());
            binding.footer.setSelected(data.isLiked());

            // 3일 이내 등록(수정) 시 New 라벨
            binding.setLabelVisible(Utils.isWithinElapsed(data.getDate(), 3, TimeUnit.DAYS));
            // Applies the bound values at once so a recycled row doesn't show the previous post
            // for a frame.
            binding.executePendingBindings();
        }

        /**
         * Calls toggleLike on the held post and re-reads the count, then updates only the count
         * and selected state without a full rebind.
         */
        public void refresh() {
            item.toggleLike();
            binding.setCount(item.getLikeCount());

            binding.footer.setSelected(item.isLiked());
            binding.executePendingBindings();
        }

        private void handleClick(BoardItem item, View v) {
            onItemAction(v.getTag().toString(), item);
        }
    }

    /**
     * Row for category 1 posts, adding a photo thumbnail and a price line to the default row's
     * content.
     */
    private class SellViewHolder extends RecyclerView.ViewHolder {
        public final ProfileCardBinding binding;
        public BoardItem item;
        /**
         * The icon's background as inflated, kept so each bind can undo the gray background set
         * for admin-locked posts.
         */
        private final Drawable iconBackground;

        private SellViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.iconBackground = binding.icon.getBackground();
        }

        public void bind(BoardItem data) {
            this.item = data;

            // Item Click Listener
            binding.setClickHandler(v -> {
                handleClick(data, v);
            });

            // Attach BrandLogo Icon
            addBrandLogos(binding.brandContainer, data.getBrands());

            // show user grade at profile
            if (data.getUser().getGrade().equals("society")) {
                binding.viewText.setVisibility(View.VISIBLE);
                binding.viewText.setText(Utils.getStringById(context, R.string.grade_society));
            } else {
                binding.viewText.setVisibility(View.GONE);
            }

            // Report Status 값이 있을 경우
            if (data.getLockStatus() != null && !data.getLockStatus().equals("")) {
                binding.setBadgeVisible(true);
                switch (data.getLockStatus()) {
                    // 관리자에 의해 잠금
                    case "LOCKED_BY_ADMIN":
                        binding.tagText.setText(R.string.report_admin_locked);
                        binding.tagText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    // 삭제한 글
                    case "REMOVED_BY_USER":
                        binding.tagText.setText(R.string.delete_text);
                        binding.tagText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    // 관리자에 의해 삭제
                    case "REMOVED_BY_ADMIN":
                        binding.tagText.setText(R.string.report_admin_removed);
                        binding.tagText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                        break;
                    default:
                        binding.setBadgeVisible(false);
                        binding.tagText.setText(data.getContent());
                        binding.tagText.setTextColor(Utils.getColorResId(context, "dark"));
                        break;
                }
            } else {
                binding.setBadgeVisible(false);
                binding.tagText.setText(data.getContent());
                binding.tagText.setTextColor(Utils.getColorResId(context, "dark"));
            }

            // Photo
            binding.icon.setBackground(iconBackground);
            // With images, the first one is loaded unless the post is LOCKED_BY_ADMIN, which shows
            // the gray background and hides the photo; the removed statuses still load it.
            if (data.getImages() != null && data.getImages().size() != 0) {
                binding.avatar.setVisibility(View.VISIBLE);
                if (data.getLockStatus() != null && !data.getLockStatus().equals("")) {
                    if (data.getLockStatus().equals("LOCKED_BY_ADMIN")) {
                        binding.icon.setBackgroundResource(R.drawable.bg_round_gray_10);
                        binding.avatar.setVisibility(View.INVISIBLE);
                    } else {
                        FwGlide.loadImage(context, data.getImages().get(0).getUrl(), binding.avatar, FwGlide.ImageType.photo);
                    }
                } else {
                    FwGlide.loadImage(context, data.getImages().get(0).getUrl(), binding.avatar, FwGlide.ImageType.photo);
                }
            } else {
                // The avatar is hidden when there are no images.
                binding.avatar.setVisibility(View.INVISIBLE);
            }

            // Item Price
            if (data.getProduct() != null) {
                long price = 0L;
                // The price string is parsed only for category 1 and must be a plain integer,
                // since Long.parseLong throws otherwise; a missing price shows as 0 formatted with
                // the price unit string.
                if (data.getCategory() == 1 && data.getProduct().getPrice() != null) price = Long.parseLong(data.getProduct().getPrice());

                binding.shareText.setText(String.format(Utils.getStringById(context, R.string.price_unit), Utils.formatLong(price)));
                binding.setLike(data.getProduct().getStatus());
            }

            binding.setUserName(data.getUser().getName());

            // 시간
            binding.setDate(Utils.getShortTimeAgo(context, data.getDate()));

            binding.setName(data.getTitle());

            // Comment | Like Count
            binding.setCount(data.getLikeCount());
            // Here the liked state is shown on the count text rather than on a footer view as in
            // the default row.
            binding.countText.setSelected(data.isLiked());

            // 3일 이내 등록(수정) 시 New 라벨
            binding.setLabelVisible(Utils.isWithinElapsed(data.getDate(), 3, TimeUnit.DAYS));
            binding.executePendingBindings();
        }

        public void refresh() {
            item.toggleLike();
            binding.setCount(item.getLikeCount());

            binding.countText.setSelected(item.isLiked());
            binding.executePendingBindings();
        }

        /**
         * Every view that routes here needs a tag; its string selects the action in onItemAction.
         */
        private void handleClick(BoardItem item, View v) {
            onItemAction(v.getTag().toString(), item);
        }
    }
}
