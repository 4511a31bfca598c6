/*
 * Feeds a RecyclerView with talk cards plus an optional notice header row, or with notices alone
 * when noticeOnly is set. getItemCount and getItemViewType choose the row layout from noticeOnly,
 * showNotice and whether notices exist; onCreateViewHolder turns the type ordinal back into a
 * ViewType, and bindItem maps each position to a list index before binding. Row taps go to small
 * throttled listener classes, which call whichever listeners are set on the adapter at that
 * moment. Binding the row ten from a list's end asks the weakly held BrandTalkFragment for more
 * data. context is only set once a view holder has been created.
 */
package app.brand.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter4.ResultListCallback;
import app.adapter4.TalkAdapterView;
import app.brand2.BrandTalkFragment;
import app.common.ThrottledClickListener;
import app.databinding.BrandCardBindingBase;
import app.databinding.ItemBrandTalkNoticeBinding;
import app.model2.Brand;
import app.model2.NewNotice;
import app.model2.TalkItem;
import app.model2.UserProfile;
import app.common.LinkRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.brand.BrandDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TalkAdapterView, ResultListCallback {
    /**
     * Talk cards. onListLoaded refills this same list object and adds one blank TalkItem when the
     * load is empty, so after any load there is at least one card.
     */
    private List<TalkItem> items = new ArrayList<TalkItem>();
    /**
     * Notices. Whether this is empty decides if position 0 can be a header row; in noticeOnly mode
     * these are the only rows.
     */
    private List<NewNotice> notices = new ArrayList<NewNotice>();
    /**
     * Only has an effect when notices is non-empty and noticeOnly is false.
     */
    private boolean showNotice;
    /**
     * Taken from the parent in onCreateViewHolder and null before that; image loads, dp
     * conversions and the brand and sign-in routing all read it.
     */
    private Context context;
    /**
     * A brand tap whose brand id equals this value does nothing; with the default -1, every brand
     * whose id is not -1 opens its detail screen.
     */
    private int selectedId = -1;
    /**
     * When true every position is a notice row and no talk card is shown.
     */
    private boolean noticeOnly;
    /**
     * The list order must equal the ViewType ordinals, because getItemViewType returns the ordinal
     * and onCreateViewHolder looks the type back up by that index.
     */
    private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(new ViewType[]{ViewType.TALK_VIEW, ViewType.NOTICE_VIEW});
    /**
     * These callbacks stay null until their setters run; the listener classes read them through
     * the getters when a tap happens.
     */
    private OnCommentClickListener commentClickListener;
    private OnItemClickListener itemClickListener;
    private OnLikeClickListener likeClickListener;
    private OnNoticeClickListener noticeClickListener;
    /**
     * Set in onAttachedToRecyclerView; refreshItem does nothing while it is null.
     */
    private RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(TalkItem item);
    }

    public interface OnLikeClickListener {
        void onLikeClick(TalkItem item, int position);
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(NewNotice notice);
    }


    public interface OnCommentClickListener {
        void onCommentClick(TalkItem item, int position);
    }

    /**
     * Cancels the recycled talk card's avatar load through Glide tied to the fragment, so a late
     * image cannot land in the reused card.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Throws via getTalkFragment if setTalkFragment was never called; if the fragment has been
        // collected, nothing is cleared.
        if (getTalkFragment().get() == null) {
            return;
        }
        BrandTalkFragment brandTalkFragment = getTalkFragment().get();
        Intrinsics.checkNotNull(brandTalkFragment);
        // A detached fragment is skipped and the avatar request is left as it is.
        if (brandTalkFragment.isDetached()) {
            return;
        }
        RequestManager requestManager = Glide.with((Fragment) getTalkFragment().get());
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(talkFragment.get()!!)");

        // Only talk cards have an avatar to clear; notice rows are left untouched.
        if (holder instanceof TalkViewHolder) {
            ((TalkViewHolder) holder).clearImage(requestManager);
        }

    }

    /**
     * The ordinal, not the constructor argument, is what getItemViewType reports and what
     * onCreateViewHolder uses as the index into viewTypes.
     */
    public enum ViewType {
        TALK_VIEW(0),
        NOTICE_VIEW(1);

        ViewType(int value) {}
    }

    /**
     * One notice row. bind shows or hides the row, fills its text and date, and attaches a tap
     * listener for the notice it now shows.
     */
    public final class NoticeViewHolder extends RecyclerView.ViewHolder {

        private NewNotice notice;

        private final ItemBrandTalkNoticeBinding binding;

        public NoticeViewHolder(ItemBrandTalkNoticeBinding talkNoticeBinding) {
            super(talkNoticeBinding.getRoot());
            this.binding = talkNoticeBinding;
        }

        public final void bind(NewNotice item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");

            this.notice = item;
            ItemBrandTalkNoticeBinding bindingData = this.binding;

            // Checks the adapter's whole notice list, not this item, so the row is hidden only
            // when the list is empty.
            if (notices == null || notices.isEmpty()) {
                bindingData.rootLayout.setVisibility(View.GONE);
            } else {
                bindingData.rootLayout.setVisibility(View.VISIBLE);
            }

            bindingData.setTime(item.getTitle());
            // A missing created date falls back to the current time, so the row then shows today's
            // date as yyyy.MM.dd.
            bindingData.setTitle(Utils.formatDate(item.getCreatedDate() !=null ? item.getCreatedDate() : new Date(),
                    Optional.of("yyyy.MM.dd")));

            // A fresh listener on every bind keeps a recycled row from opening the notice it
            // showed before.
            this.binding.rootLayout.setOnClickListener(new NoticeClickListener(TalkAdapter.this, item));
        }


    }

    /**
     * One talk card. bind fills brands, image, author, counts and taps; bindLike changes only the
     * like view without a full rebind.
     */
    public final class TalkViewHolder extends RecyclerView.ViewHolder {
        private TalkItem item;

        private final BrandCardBindingBase binding;

        public TalkViewHolder(BrandCardBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Lays out the item's brand logos and names. One brand uses row1 only; two use row1 and
         * row2; a third goes to row3, or to row4 when all three do not fit across the content
         * width. row5 is shown only when the item has brands.
         */
        private final void bindBrands() {
            final TalkAdapter adapter = TalkAdapter.this;
            final BrandCardBindingBase bindingData = this.binding;
            // Entry i of each list is the view for brand i; the loop below indexes them with the
            // brand index.
            ArrayList brandImages = CollectionsKt.arrayListOf(new ImageView[]{bindingData.image1, bindingData.image2, bindingData.image3});
            ArrayList brandNames = CollectionsKt.arrayListOf(new TextView[]{bindingData.text1, bindingData.text2, bindingData.text3});
            if (!(item.getBrands() == null || item.getBrands().isEmpty())) {
                bindingData.row5.setVisibility(View.VISIBLE);
                bindingData.row4.setVisibility(View.GONE);
                // Content width is the screen width minus 40dp; for example, if 40dp is 120px on a
                // 1080px screen, it is 960px.
                int contentWidth = Utils.getScreenWidth() - Utils.dpToPx(TalkAdapter.this.context, 40);
                // Holds row1's width for the posted task in the one-brand case and for the fit
                // check in the loop.
                final Ref.IntRef brandWidth1 = new Ref.IntRef();
                if (item.getBrands().size() == 1) {
                    bindingData.row1.setVisibility(View.VISIBLE);
                    bindingData.row2.setVisibility(View.GONE);
                    bindingData.row3.setVisibility(View.GONE);
                    FwGlide.loadImage(TalkAdapter.this.context, item.getBrands().get(0).getLogoUrl(), (ImageView) brandImages.get(0), FwGlide.ImageType.imageItemCenterCrop);
                    ((TextView) brandNames.get(0)).setText(item.getBrands().get(0).getName());
                    // Posted so it runs after layout, when row1 has a real width to read.
                    bindingData.row1.post(() -> {
                        TalkViewHolder.measureBrandWidth(brandWidth1, bindingData);
                    });

                } else if (item.getBrands().size() > 1) {
                    bindingData.row1.setVisibility(View.VISIBLE);
                    bindingData.row2.setVisibility(View.VISIBLE);
                    // With two brands row3 stays hidden; with three it is shown, and the fit check
                    // below may swap it for row4.
                    if (item.getBrands().size() == 3) {
                        bindingData.row3.setVisibility(View.VISIBLE);
                    } else {
                        bindingData.row3.setVisibility(View.GONE);
                    }

                    int index = 0;
                    for (Brand brand : item.getBrands()) {
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        FwGlide.loadImage(TalkAdapter.this.context, item.getBrands().get(index).getLogoUrl(), (ImageView) brandImages.get(index), FwGlide.ImageType.imageItemCenterCrop);
                        ((TextView) brandNames.get(index)).setText(item.getBrands().get(index).getName());
                        int imageWidth = 0;
                        if (index == 2) {
                            // when three brands do not fit in one row, the third one moves to the extra layout
                            bindingData.row1.measure(0, 0);
                            // measure(0, 0) passes unspecified size specs, so each measured width
                            // is the row's natural content width, not one limited by the parent.
                            brandWidth1.element = bindingData.row1.getMeasuredWidth();
                            bindingData.row2.measure(0, 0);
                            imageWidth = bindingData.row2.getMeasuredWidth();
                            bindingData.row3.measure(0, 0);
                            int brandWidth3 = bindingData.row3.getMeasuredWidth();
                            // Example: contentWidth 960 and rows of 400, 350 and 300px give 1050 >
                            // 960, so the third brand moves to row4 and row3 is hidden.
                            if (contentWidth < brandWidth1.element + imageWidth + brandWidth3) {
                                bindingData.row4.setVisibility(View.VISIBLE);
                                bindingData.row3.setVisibility(View.GONE);
                                FwGlide.loadImage(TalkAdapter.this.context, item.getBrands().get(index).getLogoUrl(),
                                        bindingData.image4, FwGlide.ImageType.imageItemCenterCrop);
                                bindingData.text4.setText(item.getBrands().get(index).getName());
                                // The listener reads the holder's item at tap time, so after a
                                // rebind it follows the item now shown.
                                bindingData.row4.setOnClickListener(new ThrottledClickListener() {
                                    @Override
                                    public void onThrottledClick(View v) {
                                        Intrinsics.checkNotNullParameter(v, "v");
                                        // Guards against a tap after a rebind to an item with
                                        // fewer than three brands.
                                        if (item.getBrands().size() == 3) {
                                            LinkRouter.getInstance().startActivityWithId(adapter.context, new BrandDetailActivity(), item.getBrands().get(2).getId());
                                        }

                                    }
                                });
                            } else {
                                // This hides moreBrandImage; moreBrandLayout was already hidden
                                // at the start of the bind.
                                bindingData.image4.setVisibility(View.GONE);
                                // Fits on one line: row3 stays visible and again gets the third
                                // logo and name set earlier in this iteration.
                                bindingData.row3.setVisibility(View.VISIBLE);
                                FwGlide.loadImage(TalkAdapter.this.context, item.getBrands().get(index).getLogoUrl(), (ImageView) brandImages.get(index), FwGlide.ImageType.imageItemCenterCrop);
                                ((TextView) brandNames.get(index)).setText(item.getBrands().get(index).getName());

                            }
                        }
                        index += 1;
                    }

                } else {
                    bindingData.row1.setVisibility(View.GONE);
                    bindingData.row2.setVisibility(View.GONE);
                    bindingData.row3.setVisibility(View.GONE);
                    ((TextView) brandNames.get(0)).setText("");
                }

                // Each row listener reads the holder's current item at tap time, checks that the
                // brand exists, and skips a brand whose id equals selectedId.
                bindingData.row1.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        if (item.getBrands().size() > 0 && adapter.selectedId != item.getBrands().get(0).getId()) {
                            LinkRouter.getInstance().startActivityWithId(adapter.context, new BrandDetailActivity(), item.getBrands().get(0).getId());
                        }

                    }
                });
                bindingData.row2.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        if (item.getBrands().size() >= 2 && adapter.selectedId != item.getBrands().get(1).getId()) {
                            LinkRouter.getInstance().startActivityWithId(adapter.context, new BrandDetailActivity(), item.getBrands().get(1).getId());
                        }

                    }
                });
                bindingData.row3.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        if (item.getBrands().size() == 3 && adapter.selectedId != item.getBrands().get(2).getId()) {
                            LinkRouter.getInstance().startActivityWithId(adapter.context, new BrandDetailActivity(), item.getBrands().get(2).getId());
                        }

                    }
                });
            } else {
                // With no brands the whole brand block is hidden; listeners from an earlier bind
                // stay on the hidden rows.
                bindingData.row5.setVisibility(View.GONE);
            }

        }

        /**
         * Runs from the posted task after layout and copies row1's laid-out width into the shared
         * holder.
         */
        private static final void measureBrandWidth(Ref.IntRef brandWidth1, BrandCardBindingBase binding) {
            Intrinsics.checkNotNullParameter(brandWidth1, "$brandWidth1");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            brandWidth1.element = binding.row1.getWidth();
        }

        /**
         * bindBrands runs first and relies on the item field set just before it; position here is
         * the item index that bindItem passes.
         */
        public final void bind(TalkItem item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            this.bindBrands();
            BrandCardBindingBase bindingData = this.binding;
            TalkAdapter adapter = TalkAdapter.this;
            // For an item with id -1 the liked and pinned flags depend on whether any notices
            // exist; every other item gets liked true and pinned false.
            if (item.getId() == -1) {
                if (adapter.notices == null || adapter.notices.isEmpty()) {
                    bindingData.setLiked(true);
                    bindingData.setPinned(false);
                } else {
                    bindingData.setLiked(false);
                    bindingData.setPinned(true);
                }
            } else {
                bindingData.setLiked(true);
                bindingData.setPinned(false);
            }

            // Only the first row gets top padding; other positions go back to the layout's, which
            // has none.
            if (position == 0) {
                bindingData.container.setPadding(Utils.dpToPx(adapter.context, 20),
                        Utils.dpToPx(adapter.context, 20),
                        Utils.dpToPx(adapter.context, 20), 0);
            } else {
                bindingData.container.setPadding(0, 0, 0, 0);
            }

            // Only the first image of the list is shown; with none, both the image row and text5
            // are hidden.
            if (((item.getImages()) == null) || (item.getImages().isEmpty())) {
                bindingData.row6.setVisibility(View.GONE);
                bindingData.text5.setVisibility(View.GONE);
            } else {
                bindingData.row6.setVisibility(View.VISIBLE);
                bindingData.text5.setVisibility(View.VISIBLE);
                FwGlide.loadImage(adapter.context, item.getImages().get(0).getImageUrl(), bindingData.image5, FwGlide.ImageType.imageItemCenterCrop);
            }

            // With no user, name and avatar are not reset and keep what the previous item bound
            // into this recycled card.
            if (item.getUser() != null) {
                UserProfile userProfile = item.getUser();
                Intrinsics.checkNotNull(userProfile);

                bindingData.setName(userProfile.getName());
                userProfile = item.getUser();
                Intrinsics.checkNotNull(userProfile);
                String profileImageUrl = userProfile.getImg();
                // An empty or missing URL uses the bundled placeholder drawable instead of a Glide
                // load.
                if (profileImageUrl == null || profileImageUrl.length() == 0) {
                    bindingData.avatar.setImageResource(R.drawable.img_profile_noimage);
                } else {
                    FwGlide.loadImage(adapter.context, userProfile.getImg(), bindingData.avatar, FwGlide.ImageType.imageItemCenterCrop);
                }

            }

            bindingData.setWriter(item.getUser());
            bindingData.setLocation(item.getContent());
            bindingData.setLikeCount(item.getLikeCount());
            bindingData.setTitle(item.getTitle());
            bindingData.text6.setSelected(item.isLiked());
            // The time-ago badge is shown only when a creation time exists; otherwise it is
            // cleared and text7 is hidden.
            if (item.getCreatedAt() != null) {
                bindingData.setBadge(Utils.getShortTimeAgo(adapter.context, item.getCreatedAt()));
                bindingData.setSelected(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                bindingData.text7.setVisibility(View.VISIBLE);
            } else {
                bindingData.setBadge("");
                bindingData.setSelected(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                bindingData.text7.setVisibility(View.GONE);
            }

            // Every card but the last gets a divider, and the bound never drops below 0. Example:
            // with 5 items, indexes 0–3 show it and 4 does not.
            if (position < (adapter.items.size() - 1 >= 0 ? adapter.items.size() - 1 : 0)) {
                bindingData.divider1.setVisibility(View.VISIBLE);
            } else {
                bindingData.divider1.setVisibility(View.GONE);
            }

            // Listeners are recreated on every bind so a recycled card never acts on its previous
            // item.
            bindingData.container.setOnClickListener(new ItemClickListener(adapter, item));
            // The like listener gets the layout position, which counts a header row, while the
            // comment listener gets the item index; with a notice header they differ by one.
            bindingData.text6.setOnClickListener(new LikeClickListener(adapter, item, getLayoutPosition()));
            bindingData.row7.setOnClickListener(new CommentClickListener(adapter, item, position));

        }


        /**
         * Cancels the avatar's Glide request only; brand logos and the post image are not cleared
         * here.
         */
        public final void clearImage(RequestManager requestManager) {
            Intrinsics.checkNotNullParameter(requestManager, "requestManager");
            requestManager.clear(this.binding.avatar);
        }

        /**
         * toggleLike changes the item itself; the like view is then redrawn from the item's new
         * state and count.
         */
        public final void bindLike(TalkItem item) {
            Intrinsics.checkNotNullParameter(item, "item");

            item.toggleLike();
            TextView likeCountText = this.binding.text6;
            likeCountText.setSelected(item.isLiked());
            likeCountText.setText(String.valueOf(item.getLikeCount()));
        }
    }


    /**
     * Throws when setTalkFragment was never called, so it must be set before any row is recycled
     * or bindItem reaches its page-load check.
     */
    public final WeakReference<BrandTalkFragment> getTalkFragment() {
        WeakReference<BrandTalkFragment> reference = this.talkFragment;
        if (reference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("talkFragment");
        }

        return reference;
    }

    public final void setTalkFragment(WeakReference<BrandTalkFragment> talkFragment) {
        Intrinsics.checkNotNullParameter(talkFragment, "<set-?>");
        this.talkFragment = talkFragment;
    }

    /**
     * Held weakly so the adapter does not keep the fragment alive; get() returns null once it has
     * been collected.
     */
    public WeakReference<BrandTalkFragment> talkFragment = null;

    /**
     * Updates the like state of the card at position in place. If the adapter is not attached or
     * that card has no holder, nothing happens, and the item's like state is not toggled either,
     * because toggling happens inside bindLike.
     */
    public final void refreshItem( TalkItem item,  int position) {
        Intrinsics.checkNotNullParameter(item, "item");

        if (recyclerView != null) {
            // Gives null for a position with no laid-out holder, which the instanceof check below
            // rejects.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);

            if (viewHolder instanceof TalkViewHolder) {
                TalkViewHolder talkViewHolder = (TalkViewHolder) viewHolder;
                talkViewHolder.bindLike(item);
            }
        }

    }


    /**
     * Replaces all talk items and redraws every row; the items list object itself is kept and
     * refilled.
     */
    @Override
    public void onListLoaded(List<TalkItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");

        this.items.clear();
        this.items.addAll(items);

        if (this.items == null || this.items.isEmpty()) {
            // Leaves one blank card so the talk area shows a single row rather than nothing.
            this.items.add(new TalkItem());
        }

        notifyDataSetChanged();
    }


    /**
     * Replacing notices can add or remove the header row, so the whole list is redrawn.
     */
    public final void setNotices(List<NewNotice> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        notices.clear();
        this.notices.addAll(items);
        notifyDataSetChanged();
    }

    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * No notify here; the header row appears or disappears on the next data change.
     */
    public final void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public final void setNoticeOnly(boolean noticeOnly) {
        // No notify here either; the new mode takes effect on the next data change.
        this.noticeOnly = noticeOnly;
    }

    /**
     * Example: showNotice on, 2 notices and 5 items gives 1 + 5 = 6; noticeOnly with 2 notices
     * gives 2 whatever items holds.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (noticeOnly) {
            count = notices.size();
        } else {
            if (showNotice && !(notices == null || notices.isEmpty())) {
                count = 1;
            }
            count += items.size();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows shift.
        return (long) position;
    }

    /**
     * Example: with showNotice on and notices present, position 0 is NOTICE_VIEW and every later
     * position is TALK_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        ViewType viewType = null;

        if (!this.noticeOnly) {
            if (showNotice && position == 0 && !(notices == null || notices.isEmpty())) {
                viewType = ViewType.NOTICE_VIEW;
            } else {
                viewType = ViewType.TALK_VIEW;
            }
        } else {
            viewType = ViewType.NOTICE_VIEW;
        }
        return viewType.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Kept so refreshItem can find a card's holder by position.
        this.recyclerView = recyclerView;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        this.bindItem(holder, position);
    }

    /**
     * Maps the adapter position to a list index, binds, and when the bound row is ten from its
     * list's end asks the fragment for more data.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int index = 0;
        if (holder instanceof TalkViewHolder) {
            // Talk cards bind nothing while items is empty; after onListLoaded it holds at least
            // the blank item.
            if (this.items == null || this.items.isEmpty()) {
                return;
            }

            // With a header shown, position 3 binds items[2]; position 0 would keep index 0 if a
            // talk holder were ever bound there.
            if (!this.noticeOnly && this.showNotice) {
                // the first row is the notice header only when there are notices
                if (this.notices == null || this.notices.isEmpty()) {
                    index = position;
                } else if (position - 1 >= 0) {
                    index = position - 1;
                }
            } else {
                index = position;

            }

            ((TalkViewHolder) holder).bind(items.get(index), index);

            // Compares items.size() − 10 with the adapter position, not the item index; for
            // example, 30 items with no header fire at position 20. getTalkFragment is reached
            // only on that row.
            if (items.size() - 10 != position || getTalkFragment().get() == null) {
                return;
            }
        } else {
            if (!(holder instanceof NoticeViewHolder)) {
                return;
            }
            // The notice is taken by adapter position, so a header at position 0 shows the first
            // notice.
            if (notices == null || notices.isEmpty()) {
                return;
            }
            ((NoticeViewHolder) holder).bind(notices.get(position), position);

            // The same ten-from-end rule applies to notices: 15 notices fire at position 5, and
            // fewer than ten never fire.
            if (notices.size() - 10 != position || getTalkFragment().get() == null) {
                return;
            }
        }

        // close to the end of the list: load the next page
        BrandTalkFragment fragment = getTalkFragment().get();
        // Reached only after the null check above, on the row that matched the ten-from-end test.
        Intrinsics.checkNotNull(fragment);
        fragment.refreshTalks(this.noticeOnly);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");

        // Each holder creation overwrites context with the parent's; binding code and the click
        // listeners read it from here.
        this.context = parentContext;
        // viewType is the ordinal from getItemViewType, used as an index into viewTypes.
        ViewType type = this.viewTypes.get(viewType);

        switch (type) {
            case NOTICE_VIEW:
                ItemBrandTalkNoticeBinding binding = ItemBrandTalkNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026, false\n                )");
                return (RecyclerView.ViewHolder) (new NoticeViewHolder(binding));

            case TALK_VIEW:
                BrandCardBindingBase brandCardBinding = BrandCardBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(brandCardBinding, "inflate(\n               \u2026  false\n                )");
                return (RecyclerView.ViewHolder) (new TalkViewHolder(brandCardBinding));
            default:
                // Both constants are handled above, so this branch only keeps the switch
                // exhaustive.
                throw new NoWhenBranchMatchedException();
        }

    }


    /**
     * Null until onCreateViewHolder has run at least once.
     */
    public final Context getContext() {
        return context;
    }

    public final OnCommentClickListener getCommentClickListener() {
        return commentClickListener;
    }

    public final OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final OnLikeClickListener getLikeClickListener() {
        return likeClickListener;
    }

    public final OnNoticeClickListener getNoticeClickListener() {
        return noticeClickListener;
    }

    /**
     * The setters reject null, and the listener classes call whatever listener is stored at tap
     * time.
     */
    public final void setCommentClickListener(OnCommentClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.commentClickListener = listener;
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    public final void setLikeClickListener(OnLikeClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.likeClickListener = listener;
    }

    public final void setNoticeClickListener(OnNoticeClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.noticeClickListener = listener;
    }

}
