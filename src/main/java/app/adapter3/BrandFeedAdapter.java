/*
 * RecyclerView adapter that shows a feed of talk items, one BrandViewHolder per row, each built
 * from a TalkItemBinding. onListLoaded replaces the backing list and redraws every row. Each bind
 * goes through bindItem, which fills the row and asks the fragment behind the weak reference for
 * more talks when the row ten from the end is bound. A row shows up to three brand slots, an
 * optional first image, the author's grade and avatar, text fields, and like and comment controls
 * whose clicks go to listeners set from outside. The context is captured in onCreateViewHolder and
 * the RecyclerView in onAttachedToRecyclerView, so image loading and refreshItem depend on those
 * having run, and setTalkFragment must be called before rows are bound or recycled.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter4.ResultListCallback;
import app.adapter4.TalkAdapterView;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.TalkItemBinding;
import app.model2.Brand;
import app.model2.ImageData;
import app.model2.TalkItem;
import app.model2.UserProfile;

import app.brand2.BrandTalkFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class BrandFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TalkAdapterView, ResultListCallback {

    /**
     * Receives the item and the position that the row was last bound with, but only once the user
     * is signed in.
     */
    public interface OnLikeClickListener {
        void onLikeClick(TalkItem item, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(TalkItem item);
    }

    public interface OnCommentClickListener {
        void onCommentClick(TalkItem item, int position);
    }

    /**
     * A weak reference, so the adapter does not keep the fragment alive. It is read without a null
     * check on the reference itself in bindItem and onViewRecycled, which is why it must be set
     * first.
     */
    public WeakReference<BrandTalkFragment> talkFragment;

    /**
     * Taken from the parent in onCreateViewHolder and reused for Glide loads, dp conversion and
     * starting activities, so it is null until the first holder is created.
     */
    private Context context;
    private BrandFeedAdapter.OnLikeClickListener onLikeClickListener;
    private BrandFeedAdapter.OnCommentClickListener onCommentClickListener;
    private BrandFeedAdapter.OnItemClickListener onItemClickListener;
    /**
     * Owned by the adapter: onListLoaded clears it and copies the incoming elements in, and bind
     * reads its size to find the last row.
     */
    private List<TalkItem> items = new ArrayList<>();
    /**
     * Saved in onAttachedToRecyclerView; refreshItem does nothing while it is still null.
     */
    private RecyclerView recyclerView;

    /**
     * Keeps the item last bound, and the click handlers read that field at click time, so after
     * reuse they act on the holder's current item.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        private final TalkItemBinding binding;
        private TalkItem item;

        public BrandViewHolder(@NonNull TalkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click handlers below tie metaLayout, footerLayout and replyLayout to brands 0, 1 and
         * 2, and reactionLayout with image4 and countText acts as an overflow slot for the third
         * brand.
         */
        private final void bindBrands() {
            BrandFeedAdapter adapter = BrandFeedAdapter.this;
            // The two lists pair slots by index, so brand i goes into image i and text i.
            List brandImageViews = (List)CollectionsKt.arrayListOf(
                    new ImageView[]{
                            this.binding.image1,
                            this.binding.image2,
                            this.binding.image3
                    }
            );

            List brandNameViews = (List)CollectionsKt.arrayListOf(
                    new TextView[]{
                            this.binding.timeText,
                            this.binding.nameText,
                            this.binding.messageText
                    }
            );

            // Holders are reused, so the overflow slot is reset first: a previous bind may have
            // shown reactionLayout or hidden image4.
            this.binding.reactionLayout.setVisibility(View.GONE);
            this.binding.image4.setVisibility(View.VISIBLE);

            // The brand area is shown only for a non-null, non-empty brand list; otherwise
            // statusLayout is hidden below.
            if ((this.item == null ? null : this.item.getBrands()) != null && !(this.item == null ? null : this.item.getBrands()).isEmpty()) {
                this.binding.statusLayout.setVisibility(View.VISIBLE);
                // Width available for the brand slots. For example, if dpToPx gives 110 for 40dp
                // on a 1080-pixel-wide screen, maxWidth is 970.
                int maxWidth = Utils.getScreenWidth() - Utils.dpToPx(adapter.context, 40);
                // A mutable int box, so that the lambda posted below and the measuring step can
                // both write the first slot's width.
                Ref.IntRef brandWidth1 = new Ref.IntRef();

                // With one brand, only the first slot is shown and the other two are hidden.
                if ((this.item == null ? null : this.item.getBrands()).size() == 1) {
                    this.binding.metaLayout.setVisibility(View.VISIBLE);
                    this.binding.footerLayout.setVisibility(View.GONE);
                    this.binding.replyLayout.setVisibility(View.GONE);

                    FwGlide.loadImage(
                            adapter.context,
                            (this.item == null ? null : this.item.getBrands()).get(0).getLogoUrl(),
                            (ImageView)brandImageViews.get(0),
                            FwGlide.ImageType.imageItemCenterCrop
                    );

                    ((TextView)brandNameViews.get(0))
                            .setText((this.item == null ? null : this.item.getBrands()).get(0).getName());

                    // The post runs after the next layout pass, when getWidth returns the real
                    // laid-out width and not 0.
                    this.binding.metaLayout.post(() ->{
                        measureBrandWidth(brandWidth1, binding);
                    });
                } else if ((this.item == null ? null : this.item.getBrands()).size() > 1) {
                    this.binding.metaLayout.setVisibility(View.VISIBLE);
                    this.binding.footerLayout.setVisibility(View.VISIBLE);
                    if ((this.item == null ? null : this.item.getBrands()).size() == 3) {
                        this.binding.replyLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.replyLayout.setVisibility(View.GONE);
                    }

                    // The brand is read by index from the list rather than through the loop
                    // variable, so this counter selects both the brand and the slot.
                    int loadIndex = 0;
                    for (Brand brand : (this.item == null ? null : this.item.getBrands())) {
                        // The loop indexes the slot lists by loadIndex, so it stops once the
                        // three slots in brandImageViews and brandNameViews are filled.
                        if (loadIndex >= brandImageViews.size()) {
                            break;
                        }
                        FwGlide.loadImage(adapter.context, (this.item == null ? null : this.item.getBrands()).get(loadIndex).getLogoUrl(), (ImageView)brandImageViews.get(loadIndex), FwGlide.ImageType.imageItemCenterCrop);
                        ((TextView)brandNameViews.get(loadIndex)).setText((this.item == null ? null : this.item.getBrands()).get(loadIndex).getName());

                        // Once the third brand is bound, each slot is measured with unspecified
                        // specs (measure(0, 0)) to get its natural width, and the sum is checked
                        // against maxWidth.
                        if (loadIndex == 2) {
                            this.binding.metaLayout.measure(0, 0);
                            brandWidth1.element = this.binding.metaLayout.getMeasuredWidth();
                            this.binding.footerLayout.measure(0, 0);
                            int brandWidth2 = this.binding.footerLayout.getMeasuredWidth();
                            this.binding.replyLayout.measure(0, 0);
                            int brandWidth3 = this.binding.replyLayout.getMeasuredWidth();
                            // Three brands don't fit in one row: show the third one in the overflow slot
                            if (maxWidth < brandWidth1.element + brandWidth2 + brandWidth3) {
                                this.binding.reactionLayout.setVisibility(View.VISIBLE);
                                this.binding.replyLayout.setVisibility(View.GONE);
                                FwGlide.loadImage(adapter.context, (this.item == null ? null : this.item.getBrands()).get(loadIndex).getLogoUrl(), this.binding.image4, FwGlide.ImageType.imageItemCenterCrop);
                                this.binding.countText.setText((this.item == null ? null : this.item.getBrands()).get(loadIndex).getName());
                                // The overflow slot opens the third brand's detail page, but only
                                // while the item has exactly three brands.
                                this.binding.reactionLayout.setOnClickListener(new ThrottledClickListener() {
                                    @Override
                                    public void onThrottledClick(@NotNull View v) {
                                        if ((BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).size() == 3) {
                                            LinkRouter.Companion.getInstance().startActivityWithId(BrandFeedAdapter.this.context, new BrandDetailActivity(), (BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).get(2).getId());
                                        }

                                    }
                                });
                            } else {
                                this.binding.image4.setVisibility(View.GONE);
                                this.binding.replyLayout.setVisibility(View.VISIBLE);
                                FwGlide.loadImage(BrandFeedAdapter.this.context, (this.item == null ? null : this.item.getBrands()).get(loadIndex).getLogoUrl(), (ImageView)brandImageViews.get(loadIndex), FwGlide.ImageType.imageItemCenterCrop);
                                ((TextView)brandNameViews.get(loadIndex)).setText((this.item == null ? null : this.item.getBrands()).get(loadIndex).getName());
                            }
                        }
                        // Advances to the next slot. At 3 the break above stops the loop, so
                        // brands past the third are never shown.
                        loadIndex++;
                    }
                } else {
                    this.binding.metaLayout.setVisibility(View.GONE);
                    this.binding.footerLayout.setVisibility(View.GONE);
                    this.binding.replyLayout.setVisibility(View.GONE);
                    ((TextView)brandNameViews.get(0)).setText("");
                }

                // Each slot opens the detail page of the brand at its index. The size guard keeps
                // a click within the brands that the current item actually has.
                this.binding.metaLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        if ((BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).size() > 0) {
                            LinkRouter.Companion.getInstance().startActivityWithId(BrandFeedAdapter.this.context, new BrandDetailActivity(), (BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).get(0).getId());
                        }

                    }
                });
                this.binding.footerLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        if ((BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).size() >= 2) {
                            LinkRouter.Companion.getInstance().startActivityWithId(BrandFeedAdapter.this.context, new BrandDetailActivity(), (BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).get(1).getId());
                        }

                    }
                });
                this.binding.replyLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        if ((BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).size() == 3) {
                            LinkRouter.Companion.getInstance().startActivityWithId(BrandFeedAdapter.this.context, new BrandDetailActivity(), (BrandViewHolder.this.item == null ? null : BrandViewHolder.this.item.getBrands()).get(2).getId());
                        }

                    }
                });
            } else {
                // Without brands the whole brand area is hidden, and the slot listeners from an
                // earlier bind stay attached to hidden views.
                this.binding.statusLayout.setVisibility(View.GONE);
            }

        }

        /**
         * Stores the first slot's laid-out width into the shared box; it is called from the posted
         * runnable after layout.
         */
        private final void measureBrandWidth(Ref.IntRef brandWidth1, TalkItemBinding itemBinding) {
            brandWidth1.element = itemBinding.metaLayout.getWidth();
        }

        /**
         * Rows whose id is -1 are skipped entirely, so their views and listeners keep whatever a
         * previous bind left there.
         */
        public final void bind(@NonNull TalkItem item, int position) {
            this.item = item;
            if (item.getId() != -1) {
                this.bindBrands();
                BrandFeedAdapter adapter = BrandFeedAdapter.this;

                Collection imageCollection = (Collection)item.getImages();

                boolean noImages = imageCollection == null || imageCollection.isEmpty();

                // noImages ^ true means the item has at least one image. Only the first one is
                // loaded, into the avatar view inside the card.
                if (noImages ^ true) {
                    this.binding.card.setVisibility(View.VISIBLE);
                    this.binding.divider4.setVisibility(View.VISIBLE);
                    List images = item.getImages();
                    FwGlide.loadImage(
                            adapter.context,
                            ((ImageData)images.get(0)).getImageUrl(),
                            this.binding.avatar,
                            FwGlide.ImageType.imageItemCenterCrop
                    );
                } else {
                    this.binding.card.setVisibility(View.GONE);
                    this.binding.divider4.setVisibility(View.GONE);
                }

                // With a user, the grade goes to the binding and the profile image is loaded, with
                // a bundled placeholder when the URL is null or empty. Without a user, image5
                // keeps its previous content.
                if (item.getUser() != null) {
                    UserProfile profile = item.getUser();
                    this.binding.setStatus(profile.getGrade());
                    profile = item.getUser();
                    CharSequence profileImageUrl = profile.getImg();
                    boolean noProfileImage;
                    if (profileImageUrl == null || profileImageUrl.length() == 0) {
                        noProfileImage = true;
                    } else {
                        noProfileImage = false;
                    }

                    if (noProfileImage ^ true) {
                        Context adapterContext = BrandFeedAdapter.this.context;
                        UserProfile imageProfile = item.getUser();
                        FwGlide.loadImage(adapterContext, imageProfile.getImg(), this.binding.image5, FwGlide.ImageType.imageItemCenterCrop);
                    } else {
                        this.binding.image5.setImageResource(R.drawable.img_profile_noimage);
                    }
                }

                // Values go to binding variables whose names differ from the item fields: the
                // title to setTime, the like count as text to setProfileUrl, and later the
                // relative time to setUserName.
                this.binding.setHighlighted(item.isHighlighted());
                this.binding.setTime(item.getTitle());
                this.binding.setProfileUrl(String.valueOf(item.getLikeCount()));
                this.binding.setMessage(item.getContent());
                this.binding.shareText.setSelected(item.isLiked());
                // With a creation time, the row shows the short relative time and sets the mine
                // flag when that time is within the last 3 days. Without one, the text is empty
                // and divider3 is hidden, but isWithinElapsed is still called with null.
                if (item.getCreatedAt() != null) {
                    this.binding.setUserName(Utils.getShortTimeAgo(adapter.context, item.getCreatedAt()));
                    binding.setMine(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                    this.binding.divider3.setVisibility(View.VISIBLE);
                } else {
                    this.binding.setUserName("");
                    binding.setMine(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                    this.binding.divider3.setVisibility(View.GONE);
                }

                // The last index is clamped at 0 for an empty list. With 5 items, last is 4, so
                // rows 0 to 3 show bubbleLayout and row 4 hides it.
                int last = BrandFeedAdapter.this.items.size() - 1;
                if (last < 0) {
                    last = 0;
                }

                if (position < last) {
                    this.binding.bubbleLayout.setVisibility(View.VISIBLE);
                } else {
                    this.binding.bubbleLayout.setVisibility(View.GONE);
                }

                // The listeners are replaced on every bind and capture this bind's item and
                // position.
                this.binding.contentLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        BrandFeedAdapter.OnItemClickListener itemListener = BrandFeedAdapter.this.onItemClickListener;
                        itemListener.onItemClick(item);
                    }
                });

                // Sign-in is checked at click time. Signed-in users reach the like listener, and
                // everyone else is sent to the sign-in popup.
                this.binding.shareText.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        boolean signedIn = UserSession.getInstance().hasCurrentUser();
                        if (signedIn) {
                            BrandFeedAdapter.OnLikeClickListener likeListener = BrandFeedAdapter.this.onLikeClickListener;
                            likeListener.onLikeClick(item, position);
                        } else {
                            LinkRouter.Companion.getInstance().startActivityOf(BrandFeedAdapter.this.context, new UINewSignInPopup());
                        }

                    }
                });
                // The likeText view forwards to the comment listener, not the like listener.
                this.binding.likeText.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NotNull View v) {
                        BrandFeedAdapter.OnCommentClickListener commentListener = BrandFeedAdapter.this.onCommentClickListener;
                        commentListener.onCommentClick(item, position);
                    }
                });
            }

        }

        /**
         * Cancels pending Glide loads for contentLayout and image5, so a late response cannot land
         * in a recycled row.
         */
        public final void clearImages(@NonNull RequestManager requestManager) {
            requestManager.clear(this.binding.contentLayout);
            requestManager.clear(this.binding.image5);
        }

        /**
         * Refreshes the item first, then copies its liked state and the like count text
         * onto shareText without a full rebind.
         */
        public final void updateLikeState(@NonNull TalkItem item) {
            // toggleLike flips the item's own state before the view mirrors it, so two calls for
            // the same item restore the original state.
            item.toggleLike();
            TextView likeView = this.binding.shareText;
            likeView.setSelected(item.isLiked());
            likeView.setText(String.valueOf(item.getLikeCount()));
        }
    }

    /**
     * Runs only while the fragment is still referenced and not detached, because Glide.with needs
     * a live fragment to return its request manager.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (this.getTalkFragment().get() != null) {
            if (this.getTalkFragment().get().isDetached() ^ true) {
                BrandTalkFragment fragment = this.getTalkFragment().get();
                RequestManager manager = Glide.with(fragment);
                if (holder instanceof BrandFeedAdapter.BrandViewHolder) {
                    ((BrandFeedAdapter.BrandViewHolder)holder).clearImages(manager);
                }

            }
        }
    }

    @NonNull
    public final WeakReference<BrandTalkFragment> getTalkFragment() {
        return this.talkFragment;
    }

    public final void setTalkFragment(@NonNull WeakReference<BrandTalkFragment> talkFragment) {
        this.talkFragment = talkFragment;
    }

    public final void setOnLikeClickListener(@NonNull OnLikeClickListener listener) {
        this.onLikeClickListener = listener;
    }

    public final void setOnCommentClickListener(@NonNull OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    public final void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * For example, with 30 items the bind of position 20 calls refreshTalks(false). With fewer
     * than 10 items, size - 10 is negative and no position matches.
     */
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandFeedAdapter.BrandViewHolder) {
            ((BrandFeedAdapter.BrandViewHolder)holder).bind(this.items.get(position), position);
            BrandTalkFragment fragment;
            // Ask the fragment for more items when ten rows remain
            if (this.items.size() - 10 == position && this.getTalkFragment().get() != null) {
                fragment = this.getTalkFragment().get();
                fragment.refreshTalks(false);
            }
        }
    }

    /**
     * Only a holder currently laid out at that position is updated. If the row is off-screen,
     * nothing happens, and the item's like state is not toggled here.
     */
    public final void refreshItem(@NonNull TalkItem item, int position) {
        if (this.recyclerView != null) {
            RecyclerView attachedView = this.recyclerView;
            // Holders are looked up through the RecyclerView saved in onAttachedToRecyclerView.
            RecyclerView.ViewHolder holder = attachedView.findViewHolderForAdapterPosition(position);
            if (holder instanceof BrandFeedAdapter.BrandViewHolder) {
                ((BrandFeedAdapter.BrandViewHolder)holder).updateLikeState(item);
            }

        }
    }

    @Override
    public void onListLoaded(@NotNull List<TalkItem> items) {
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // do not affect it, and notifyDataSetChanged redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * RecyclerView uses this id only when stable ids are enabled. The value is the item's id
     * widened to long.
     */
    @Override
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    /**
     * There is one view type. Each call also overwrites the adapter's context with the parent's
     * context before inflating the row without attaching it to the parent.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;

        TalkItemBinding binding = TalkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BrandFeedAdapter.BrandViewHolder(binding);

    }
}
