package app.brand.level;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.brand2.BrandSyvevioFragment;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;

import app.core.UserSession;

import app.databinding.ListSyvevioItemBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.listener.FeedListener;
import app.listener.LoadMoreListener;

import app.model2.Content;

/**
 * Item ids are positions, so holder lookups by id or position refer to the same slot; inserting or
 * removing items shifts which content an id means.
 */
public final class SyvevioFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FeedListener, LoadMoreListener {

    private Context context;

    private List<Content> items = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * A listener that is notified when the comment button of an item has been clicked.
     */
    public interface OnCommentClickListener {
        void onCommentClick(Content item, int position);
    }

    private OnCommentClickListener onCommentClickListener;

    /**
     * A listener that is notified when an item has been clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(Content item, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * A listener that is notified when an item's like has been checked or unchecked.
     */
    public interface OnLikeCheckListener {
        void onLikeCheck(Content item, int position, boolean isChecked);
    }

    private OnLikeCheckListener onLikeCheckListener;

    /**
     * The view types of the items in this adapter.
     */
    public enum FeedViewType {
        /**
         * The constructor argument is not stored; getItemViewType uses the ordinal instead.
         */
        SYVEVIO_VIEW(0);

        FeedViewType(int viewType) {
        }
    }

    private final ArrayList<FeedViewType> viewTypes = CollectionsKt.arrayListOf(FeedViewType.SYVEVIO_VIEW);

    /**
     * A view holder for the content of a post.
     * <p>
     * Contains the main image, brand name and logo,
     * the item title and subtitle, and the like and comment tools.
     */
    public final class FeedViewHolder extends RecyclerView.ViewHolder {

        private final ListSyvevioItemBinding binding;

        /**
         * The post at the position handled by this view holder.
         * Assigned when {@link #bind(Content, int)} is called.
         */
        private Content item;

        private static void onLikeClick(
                ListSyvevioItemBinding binding,
                Content item,
                SyvevioFeedAdapter adapter,
                int position,
                View v
        ) {
            // The toggle shows the inverted state right away; the listener receives the new state,
            // and the model changes only through updateLikeState. Throws if no like listener is
            // set.
            boolean isAlarm = !item.isMyAlarm();
            binding.likeCheck.setChecked(isAlarm);
            adapter.onLikeCheckListener.onLikeCheck(item, position, binding.likeCheck.isChecked());
        }

        private static void onSignInClick(SyvevioFeedAdapter adapter, View v) {
            LinkRouter.getInstance().startActivityOf(adapter.context, new UINewSignInPopup());
        }

        public void bind(Content item, int position) {
            this.item = item;
            ListSyvevioItemBinding binding = this.binding;
            SyvevioFeedAdapter adapter = SyvevioFeedAdapter.this;
            // Only the first row gets the extra top padding of 20dp on the left, top and right;
            // other rows go back to the layout's padding, which is none.
            if (position == 0) {
                Context ctx = adapter.context;
                binding.container.setPadding(Utils.dpToPx(ctx, 20), Utils.dpToPx(ctx, 20), Utils.dpToPx(ctx, 20), 0);
            } else {
                binding.container.setPadding(0, 0, 0, 0);
            }
            // Set clickListener
            binding.itemLayout.setOnClickListener(new ItemClickHandler(adapter, item, position));

            // Set image
            if (item.getDetailImg() != null) {
                // Needs a detail image; the background image list is not consulted here.
                FwGlide.loadImage(adapter.context, item.getDetailImg(), binding.thumbnail, FwGlide.ImageType.listSyvevio);
            } else {
                binding.thumbnail.setBackgroundResource(R.color.limited_gray);
            }

            // Set brand icon
            binding.brandLogo.setBackground(new ShapeDrawable(new OvalShape()));
            binding.brandLogo.setClipToOutline(true);
            if (item.getCollabo() != null && !item.getCollabo().isEmpty()) {
                binding.brandName.setText(item.getCollabo().get(0).getName());
                if (item.getCollabo().get(0).getLogoUrl() != null && !item.getCollabo().get(0).getLogoUrl().isEmpty()) {
                    FwGlide.loadImage(adapter.context, item.getCollabo().get(0).getLogoUrl(), binding.brandLogo, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.brandLogo.setBackgroundResource(R.color.limited_gray);
                }
            } else {
                // Items without brands show this fixed text and a gray logo.
                binding.brandName.setText("Unknown");
                binding.brandLogo.setBackgroundResource(R.color.limited_gray);
            }
            binding.title.setText(item.getTitle());
            binding.subtitle.setText(item.getSubtitle());
            binding.commentCount.setText(item.getCommentCountText());

            // Set like button and like count text
            binding.likeCount.setText(Utils.formatCountPlus(item.getLikeCount()));
            // Login state is read at bind time, so a change in session shows only after rows are
            // rebound.
            if (UserSession.getInstance().hasCurrentUser()) {
                // Show the like switch for logged in users and hide the guest view
                binding.guestLike.setVisibility(View.GONE);
                binding.likeCheck.setVisibility(View.VISIBLE);
                binding.likeCheck.setChecked(item.isMyAlarm());
                // Set like button on click listener
                binding.likeButton.setOnClickListener(v -> onLikeClick(binding, item, adapter, position, v));
            } else {
                // Show the guest view and ask for sign in, hide the like switch
                binding.likeCheck.setVisibility(View.GONE);
                binding.guestLike.setVisibility(View.VISIBLE);
                binding.likeButton.setOnClickListener(v -> onSignInClick(adapter, v));
            }

            // Set read count text
            binding.readCount.setText(String.format(Utils.getStringById(adapter.context, R.string.syvevioDetail_read), Utils.formatCountShort(item.getViewCount())));

            // Set comment button
            binding.commentCount.setOnClickListener(new CommentClickHandler(adapter, item, position));
        }

        public FeedViewHolder(ListSyvevioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Requires bind to have run, otherwise item is null.
         */
        public void updateCommentCount(int newCount) {
            // update the comment count both in the model and in the view
            final Content item = FeedViewHolder.this.item;
            item.setCommentCount(newCount);
            final ListSyvevioItemBinding binding = this.binding;
            binding.commentCount.setText(String.valueOf(newCount));
            binding.executePendingBindings();
        }

        @SuppressLint("SetTextI18n")
        public void updateLikeState(boolean isLiked, int likeCount) {
            // update the like state and like count both in the view and in the model
            final Content item = FeedViewHolder.this.item;
            item.setMyAlarm(isLiked);
            item.setAlarmCount(likeCount);
            final ListSyvevioItemBinding binding = this.binding;
            binding.likeCheck.setChecked(isLiked);
            binding.likeCount.setText(String.valueOf(likeCount));
        }

        @SuppressLint("SetTextI18n")
        public void updateReadCount(int newCount) {
            // update the read count both in the view and in the model
            final View itemView = this.itemView;
            final Content item = this.item;
            item.setViewCount(newCount);
            binding.readCount.setText(
                    String.format(
                            Utils.getStringById(itemView.getContext(), R.string.syvevioDetail_read),
                            Utils.formatCountShort(newCount)
                    )
            );
        }

        @SuppressLint("SetTextI18n")
        public void updateLikeCount(Content item) {
            // Flips the like state in the model and shows the new like count; the toggle itself is
            // not updated here.
            item.toggleLike();
            binding.likeCount.setText(String.valueOf(item.getLikeCount()));
        }
    }

    // fragment that is asked to load more content when the list nears its end
    public WeakReference<BrandSyvevioFragment> syvevioFragment;

    @Override
    public void updateItem(long position, Content item) {
        if (null != recyclerView) {
            // Works only because item ids equal positions.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(position);
            if (holder instanceof FeedViewHolder) {
                ((FeedViewHolder) holder).updateLikeCount(item);
            }
        }
    }

    public WeakReference<BrandSyvevioFragment> getSyvevioFragment() {
        return syvevioFragment;
    }

    public void setSyvevioFragment(WeakReference<BrandSyvevioFragment> syvevioFragment) {
        this.syvevioFragment = syvevioFragment;
    }

    public void updateCommentCount(int updateCount, int position) {
        RecyclerView.ViewHolder viewHolder = (recyclerView == null) ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof FeedViewHolder) {
            ((FeedViewHolder) viewHolder).updateCommentCount(updateCount);
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLikeCheckListener(OnLikeCheckListener onLikeCheckListener) {
        this.onLikeCheckListener = onLikeCheckListener;
    }

    public void updateLikeState(boolean isLiked, int likeCount, int position) {
        RecyclerView.ViewHolder viewHolder = (recyclerView == null) ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof FeedViewHolder) {
            ((FeedViewHolder) viewHolder).updateLikeState(isLiked, likeCount);
        }
    }

    public void updateReadCount(int updateCount, int position) {
        RecyclerView.ViewHolder viewHolder = (recyclerView == null) ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof FeedViewHolder) {
            ((FeedViewHolder) viewHolder).updateReadCount(updateCount);
        }
    }

    /**
     * notify that the whole data set changed
     */
    @Override
    public void notifyChanged() {
        // Rebinds everything, because setItems does not notify the adapter itself.
        notifyDataSetChanged();
    }

    /**
     * replaces the entire list
     *
     * @param list entire item list
     */
    @Override
    public void replaceItems(List<Content> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // this is called again.
        items.clear();
        items.addAll(list);
    }

    public SyvevioFeedAdapter() {
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * the position is used as the stable id
     *
     * @param position represents each element
     * @return the position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return FeedViewType.SYVEVIO_VIEW.ordinal();
    }

    // keeps the attached RecyclerView to look up its view holders
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /**
     * binds the item at the position and asks the fragment for more content
     * when the position is ten items before the end of the list
     *
     * @param holder   view holder to bind
     * @param position represents each element
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedViewHolder) {
            ((FeedViewHolder) holder).bind(items.get(position), position);
            // Fires at size minus ten, or at 0 when the list has ten items or fewer. For example,
            // with 35 items it fires when position 25 binds, so loading starts while ten rows
            // remain.
            if ((items.size() > 0 && items.size() - 10 > 0 ? items.size() - 10 : 0) == position
                    && getSyvevioFragment().get() != null) {
                getSyvevioFragment().get().loadNextPage();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the latest parent's context for image loading and string lookups in bind.
        context = parent.getContext();
        final ListSyvevioItemBinding binding = ListSyvevioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedViewHolder(binding);
    }


    public static final class ItemClickHandler extends ThrottledClickListener {
        final SyvevioFeedAdapter adapter;
        final Content item;
        final int position;

        ItemClickHandler(SyvevioFeedAdapter adapter, Content item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onThrottledClick(View v) {
            // Throws if no item listener has been set.
            adapter.onItemClickListener.onItemClick(item, position);
        }
    }

    public static final class CommentClickHandler extends ThrottledClickListener {
        final SyvevioFeedAdapter adapter;
        final Content item;
        final int position;

        CommentClickHandler(SyvevioFeedAdapter adapter, Content item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onThrottledClick(View v) {
            // Throws if no comment listener has been set.
            adapter.onCommentClickListener.onCommentClick(item, position);
        }
    }

}
