/*
 * Shows a list of Content items as RecyclerView rows. Each row has a thumbnail, the first
 * collaborator's logo and name, title, subtitle, comment, like and read counts, and a like control
 * that depends on whether a user is signed in. Callers load data with replaceItems and then call
 * notifyChanged, since replaceItems alone does not notify the view. Row clicks, comment taps and
 * like taps go to three listeners that must be set first. Binding the row ten from the end asks
 * either SearchFragment or SyvevioFragment for the next page, depending on type. The set* methods
 * change only rows that are currently on screen.
 */
package app.syvevio.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.search.SearchFragment;
import app.ui.limited.SyvevioFragment;
import app.model2.Content;
import app.core.UserSession;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.databinding.ListSyvevioItemBinding;

import app.listener.FeedListener;
import app.listener.LoadMoreListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stable ids come from Content ids, which lets updateItem find a row by id instead of by position.
 */
public final class SyvevioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FeedListener, LoadMoreListener {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. Both bind and the sign-in popup rely on it.
     */
    private Context context;

    /**
     * Weak references keep the adapter from holding fragments alive. Only one of the two is read,
     * chosen by type.
     */
    public WeakReference<SearchFragment> searchSyvevioFragment;

    public WeakReference<SyvevioFragment> uiSyvevio;
    /**
     * Rows read items by position. replaceItems changes this list in place rather than swapping in
     * the caller's list.
     */
    private List<Content> items = new ArrayList<>();
    /**
     * The value "search" selects the search fragment for paging and adds top padding to the first
     * row. Any other value, including the default empty string, pages through uiSyvevio.
     */
    private String type = "";
    /**
     * Set only between attach and detach. While it is null, the position and id lookups find
     * nothing and the updates are skipped.
     */
    private RecyclerView recyclerView;

    /**
     * No constructor sets these listeners. Each click handler throws
     * UninitializedPropertyAccessException if its listener is still null when tapped.
     */
    private CommentClickListener commentClickListener;
    private ItemClickListener itemClickListener;
    private LikeCheckListener likeCheckListener;

    public static enum ViewType {
        SYVEVIO_VIEW,
        ;
    }
    private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(
            ViewType.SYVEVIO_VIEW
    );

    public interface ItemClickListener {
        void onItemClick(Content item, int position);
    }

    public interface CommentClickListener {
       void onCommentClick(Content item, int position);
    }
    public interface LikeCheckListener{
        /**
         * isChecked is the checkbox state after onLikeClick has flipped it, not the previous
         * state.
         */
        void onLikeChecked(Content item, int position, boolean isChecked);
    }

    public SyvevioAdapter() {
        // Stable ids must be switched on before the adapter is attached. Ids should be unique per
        // Content, or findViewHolderForItemId may return the wrong row.
        setHasStableIds(true);
    }

    @Override
    public void notifyChanged() {
        // Rebinds every row. This is required after replaceItems, or the list keeps showing the
        // old rows.
        notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<Content> list) {
        // Clearing and then adding copies the element references into the adapter's own list.
        // Later changes to the passed list therefore do not affect the adapter.
        items.clear();
        items.addAll(list);
    }

    @Override
    public void updateItem(long id, @NonNull Content item) {
        // The id is matched against getItemId, which is the Content id. Only the on-screen holder
        // is refreshed, and only its like count text changes.
        if (recyclerView != null) {
            // null when the item is not currently laid out
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(id);
            if (viewHolder instanceof SyvevioViewHolder) {
                ((SyvevioViewHolder) viewHolder).refresh(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    /**
     * Every row uses the single SYVEVIO_VIEW type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        int ordinal =  ViewType.SYVEVIO_VIEW.ordinal();
        return ordinal;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so the id and position lookups below can reach on-screen holders.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with 25 items, loadMoreIndex is 15, so binding row 15 requests the next page.
        // With 10 or fewer items it is 0, so binding the first row triggers paging. The test is
        // exact equality, so scrolling back and rebinding that same row calls loadNextPage again.
        int loadMoreIndex;
        if (holder instanceof SyvevioViewHolder) {
            ((SyvevioViewHolder) holder).bind(items.get(position), position);
            // request the next page when the item 10 from the end is bound
            if (this.items.size() <= 0 || this.items.size() - 10 <= 0) {
                loadMoreIndex = 0;
            } else {
                loadMoreIndex = this.items.size() - 10;
            }
            if (Intrinsics.areEqual(type, "search")) {
                // The field is checked for null before the getter, because the getter throws while
                // the reference is unset.
                if (searchSyvevioFragment != null && loadMoreIndex == position && getSearchSyvevioFragment().get() != null) {
                    SearchFragment searchFragment = this.getSearchSyvevioFragment().get();
                    Intrinsics.checkNotNull(searchFragment);
                    searchFragment.loadNextPage();
                }
            } else {
                // Any type other than "search" routes the next-page request to the
                // SyvevioFragment, again only if its reference is set and the fragment has not
                // been collected.
                if (uiSyvevio != null && loadMoreIndex == position && getUiSyvevio().get() != null) {
                    SyvevioFragment syvevioFragment = this.getUiSyvevio().get();
                    Intrinsics.checkNotNull(syvevioFragment);
                    syvevioFragment.loadNextPage();
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten by every new holder. Later binds and the sign-in popup use whichever context
        // was stored last.
        context = parent.getContext();
        ListSyvevioItemBinding binding = ListSyvevioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SyvevioViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /**
     * Keeps the bound Content so the partial setters can update the model and the views together.
     */
    public final class SyvevioViewHolder extends RecyclerView.ViewHolder {
        private final ListSyvevioItemBinding binding;
        /**
         * Assigned in bind. setCommentCount, setLikeState and setReadCount write into this field,
         * so they assume bind has already run.
         */
        private Content item;

        public SyvevioViewHolder(@NonNull ListSyvevioItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        /**
         * Shows the raw number, unlike bind, which uses getCommentCountText.
         * executePendingBindings applies the change right away instead of on the next frame.
         */
        public final void setCommentCount(int commentCount) {
            item.setCommentCount(commentCount);
            binding.commentCount.setText(String.valueOf(commentCount));
            binding.executePendingBindings();

        }
        /**
         * Updates both the model and the views. The count shown here is unformatted, whereas bind
         * uses formatCountPlus.
         */
        public final void setLikeState(boolean ischeck, int likeCount) {
            item.setMyAlarm(ischeck);
            item.setLikeCount(likeCount);
            binding.likeCheck.setChecked(ischeck);
            binding.likeCount.setText(String.valueOf(likeCount));
        }

        /**
         * The read label is the syvevioDetail_read format string filled with the short-formatted
         * count, the same way bind builds it.
         */
        public final void setReadCount(int readCount) {
            View itemView = this.itemView;
            item.setViewCount(readCount);
            binding.readCount.setText(String.format(Utils.getStringById(itemView.getContext(), R.string.syvevioDetail_read), Utils.formatCountShort(readCount)));
        }

        public void bind(Content content, int position) {
            // Used as the bottom padding value of zero.
            char padding = 0;
            Intrinsics.checkNotNullParameter(content, "item");
            item = content;

            // Only the first row of a search list gets 20dp of padding on the start, top and end
            // sides, with zero at the bottom.
            if (Intrinsics.areEqual(type, "search") && position == 0) {
                ViewGroup viewGroup = binding.container;
                int mainFrameStart = Utils.dpToPx(context, 20);
                int mainFrameTop = Utils.dpToPx(context, 20);
                int mainFrameEnd = Utils.dpToPx(context, 20);

                viewGroup.setPadding(mainFrameStart, mainFrameTop, mainFrameEnd, padding);
            }
            // The handler captures the content and position from this bind, so a reused holder
            // reports the row it was last bound to.
            binding.itemLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    ItemClickListener itemClickListener = getItemClickListener(SyvevioAdapter.this);
                    if (itemClickListener == null) {
                        // This throws, so the null assignment and the call after it are never
                        // reached when no listener is set.
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        itemClickListener = null;
                    }
                    itemClickListener.onItemClick(content, position);
                }
            });
            // The detail image is loaded when it is non-null. Otherwise a gray placeholder
            // background is shown.
            if (content.getDetailImg() != null) {
                FwGlide.loadImage(context, content.getDetailImg(), binding.thumbnail, FwGlide.ImageType.listSyvevio);
            } else {
                binding.thumbnail.setBackgroundResource(R.color.limited_gray);
            }
            ImageView appCompatImageView = binding.brandLogo;
            // An oval background combined with setClipToOutline crops the logo to a circle.
            appCompatImageView.setBackground(new ShapeDrawable(new OvalShape()));
            appCompatImageView.setClipToOutline(true);

            // Only the first collaborator is shown. A null or empty list falls back to the name
            // "Unknown" and a gray logo.
            if (content.getCollabo() != null && !content.getCollabo().isEmpty()) {
                binding.brandName.setText(content.getCollabo().get(0).getName());
                ImageView brandLogo = binding.brandLogo;
                // A null or zero-length logo URL shows the gray color instead of loading an image.
                if (content.getCollabo().get(0).getLogoUrl() == null || content.getCollabo().get(0).getLogoUrl().length() == 0) {
                    brandLogo.setBackgroundResource(R.color.limited_gray);
                } else {
                    FwGlide.loadImage(context, content.getCollabo().get(0).getLogoUrl(), brandLogo, FwGlide.ImageType.imageItemCenterCrop);
                }

            } else {
                binding.brandName.setText("Unknown");
                binding.brandLogo.setBackgroundResource(R.color.limited_gray);
            }

            binding.title.setText(content.getTitle());
            binding.subtitle.setText(content.getSubtitle());
            binding.commentCount.setText(content.getCommentCountText());
            binding.likeCount.setText(Utils.formatCountPlus(content.getLikeCount()));

            // Guests see guestLike and get a sign-in popup when they tap. Signed-in users see the
            // checkbox, pre-checked from isMyAlarm.
            if (!UserSession.getInstance().hasCurrentUser()) {
                binding.likeCheck.setVisibility(View.GONE);
                binding.guestLike.setVisibility(View.VISIBLE);
                binding.likeButton.setOnClickListener((view) -> onSignInClick(SyvevioAdapter.this, view));
            } else {
                binding.guestLike.setVisibility(View.GONE);
                binding.likeCheck.setVisibility(View.VISIBLE);
                binding.likeCheck.setChecked(content.isMyAlarm());
                binding.likeButton.setOnClickListener((view) ->onLikeClick(SyvevioAdapter.SyvevioViewHolder.this, content, SyvevioAdapter.this, position, view));
            }

            TextView textView = binding.readCount;
            // The row label is built from the syvevioDetail_read format string and the
            // short-formatted view count.
            String contextString = Utils.getStringById(context, R.string.syvevioDetail_read);
            Intrinsics.checkNotNullExpressionValue(contextString, "string(context, R.string.syvevioDetail_read)");
            String count = Utils.formatCountShort(content.getViewCount());
            String readCountText = String.format(contextString, count);
            Intrinsics.checkNotNullExpressionValue(readCountText, "format(format, *args)");
            textView.setText(readCountText);

            // Taps on the comment count go to the comment listener, separately from the whole-row
            // click.
            binding.commentCount.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {

                    CommentClickListener onCommentClickListener = getCommentClickListener(SyvevioAdapter.this);
                    if (onCommentClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onCommentClickListener");
                        onCommentClickListener = null;
                    }

                    onCommentClickListener.onCommentClick(content, position);
                }
            });
        }

        /**
         * Sets the checkbox to the opposite of the model's isMyAlarm, not of its current checked
         * state. The model is not changed here, so until setLikeState writes the new value back,
         * every tap produces the same checked value.
         */
        private static final void onLikeClick(SyvevioViewHolder viewHolder, Content content, SyvevioAdapter adapter, int position, View view) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(content, "$item");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            viewHolder.binding.likeCheck.setChecked(!content.isMyAlarm());
            LikeCheckListener likeCheckListener = getLikeCheckListener(adapter);
            if (likeCheckListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onLikeCheckListener");
                likeCheckListener = null;
            }
            likeCheckListener.onLikeChecked(content, position, viewHolder.binding.likeCheck.isChecked());
        }

        /**
         * Opens UINewSignInPopup through LinkRouter using the adapter's stored context. It throws
         * if no holder has been created yet, because the context is then still null.
         */
        private static final void onSignInClick(SyvevioAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            LinkRouter instance = LinkRouter.Companion.getInstance();
            Context context = getContext(adapter);
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            instance.startActivityOf(context, new UINewSignInPopup());
        }

        /**
         * Shows the like count of the given Content (the tab's like listener has already flipped it).
         */
        public final void refresh(Content content) {
            Intrinsics.checkNotNullParameter(content, "item");
            // Writes the plain number, not the formatCountPlus text that bind uses.
            binding.likeCount.setText(String.valueOf(content.getLikeCount()));
        }
    }

    /**
     * These static accessors let the holder and its lambdas read the adapter's private fields.
     */
    public static final Context getContext(app.syvevio.ui.SyvevioAdapter adapter) {
        return adapter.context;
    }

    public static final String getType(app.syvevio.ui.SyvevioAdapter adapter) {
        return adapter.type;
    }

    public static final ItemClickListener getItemClickListener(app.syvevio.ui.SyvevioAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static final CommentClickListener getCommentClickListener(app.syvevio.ui.SyvevioAdapter adapter) {
        return adapter.commentClickListener;
    }

    public static final LikeCheckListener getLikeCheckListener(app.syvevio.ui.SyvevioAdapter adapter) {
        return adapter.likeCheckListener;
    }

    /**
     * Each listener setter rejects null via checkNotNullParameter. After setting, any earlier
     * bound row uses the new listener, since handlers fetch the listener at click time.
     */
    public final void setCommentClickListener(CommentClickListener onCommentClickListener) {
        Intrinsics.checkNotNullParameter(onCommentClickListener, "listener");
        commentClickListener = onCommentClickListener;
    }
    public final void setItemClickListener(ItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        itemClickListener = onItemClickListener;
    }
    public final void setLikeCheckListener(LikeCheckListener onLikeCheckListener) {
        Intrinsics.checkNotNullParameter(onLikeCheckListener, "listener");
        likeCheckListener = onLikeCheckListener;
    }
    /**
     * Looks up the row by adapter position. Rows that are off screen are skipped, and so is the
     * model update, because it goes through the holder's item.
     */
    public final void setLikeCount(int likeCount, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof SyvevioViewHolder) {
            SyvevioViewHolder holder = (SyvevioViewHolder) viewHolder;
            holder.item.setLikeCount(likeCount);
            holder.binding.likeCount.setText(String.valueOf(likeCount));
        }
    }
    /**
     * Changes only an on-screen row, through the holder's setLikeState.
     */
    public final void setLikeState(boolean isLiked, int likeCount, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof SyvevioViewHolder) {
            ((SyvevioViewHolder) viewHolder).setLikeState(isLiked, likeCount);
        }
    }
    /**
     * Changes only an on-screen row, through the holder's setReadCount.
     */
    public final void setReadCount(int readCount, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof SyvevioViewHolder) {
            ((SyvevioViewHolder) viewHolder).setReadCount(readCount);
        }
    }
    /**
     * Should be set before rows are bound, because bind and onBindViewHolder read it on every
     * bind.
     */
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final void setSearchSyvevioFragment(WeakReference<SearchFragment> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.searchSyvevioFragment = weakReference;
    }
    /**
     * Throws while searchSyvevioFragment is unset, so callers check the field first, as
     * onBindViewHolder does.
     */
    public final WeakReference<SearchFragment> getSearchSyvevioFragment() {
        WeakReference<SearchFragment> weakReference = searchSyvevioFragment;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchSyvevioFragment");
        return null;
    }

    /**
     * Rejects a null reference. The fragment inside it may still be collected later, which
     * onBindViewHolder checks with get().
     */
    public final void setUiSyvevio(WeakReference<SyvevioFragment> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.uiSyvevio = weakReference;
    }
    /**
     * This throws while uiSyvevio is unset, so the field must be checked before calling.
     */
    public final WeakReference<SyvevioFragment> getUiSyvevio() {
        WeakReference<SyvevioFragment> weakReference = uiSyvevio;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiSyvevio");
        return null;
    }

}
