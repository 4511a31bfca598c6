/*
 * Drives a home screen list of up to six section rows, each built around a nested RecyclerView
 * that a single child adapter, kept in a field here, feeds. Data arrives through the on...Loaded
 * callbacks. Each stores its section's items and schedules a refresh of that row. Binding then
 * pushes the stored list into the matching child adapter and routes taps to the weakly held
 * HomeFragment or to listener interfaces set from outside. The raffle row at position 3 exists
 * only while raffleItems has a first entry whose news is null or has an id other than -1, so the
 * article and talk rows sit at 4 and 5 or shift up to 3 and 4. setHomeFragment must be called
 * before any row is bound, and the remembered RecyclerView lets the update, attach and detach
 * methods reach holders already on screen.
 */
package app.raffle;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.databinding.ArticleListBindingBase;
import app.databinding.HomeTodayRaffleItemBinding;
import app.databinding.LayoutHomeTitleBinding;
import app.databinding.ItemHomeBrandBinding;
import app.databinding.ItemHomeCollectibleBinding;
import app.databinding.ItemHomeNewsBinding;
import app.databinding.ItemHomeTalkBinding;
import app.home.HomeFragment;
import callbacks2.HomeAdapterModel;
import callbacks2.HomeAdapterView;
import app.model2.Brand;
import app.model2.CollectibleItem;
import app.model2.Content;
import app.model2.News;
import app.model2.RaffleEntry;
import app.model2.TalkItem;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outer adapter whose view types are SectionType ordinals. The on...Loaded overrides receive each
 * section's data, and the holder classes below read this adapter's fields directly because they
 * are inner classes.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeAdapterView, HomeAdapterModel {
    /**
     * Companion declares no members besides its constructors, so this field carries no state.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * One child adapter per section, created once and never replaced. Every bind of a section's
     * holder installs this same instance into that holder's nested list and replaces its click
     * listeners, so a newly created holder takes over the adapter from any earlier one. Methods
     * such as updateNewsItemState and the holders' updateItem calls act on these shared instances
     * rather than on per-holder state.
     */
    private ItemListAdapter newsAdapter = new ItemListAdapter();
    private LogoAdapter brandAdapter = new LogoAdapter();
    private SellItemAdapter collectibleAdapter = new SellItemAdapter();
    private RaffleAdapter raffleAdapter = new RaffleAdapter();
    private ArticleAdapter articleAdapter = new ArticleAdapter();
    private BrandListAdapter talkAdapter = new BrandListAdapter();
    /**
     * Assigned in onCreateViewHolder from the parent view and read by every bind to look up header
     * strings. A holder is always created before it is bound, so a bind finds it set; the unset
     * check in each bind throws instead of returning a null context.
     */
    private Context context;

    /**
     * First visible item of the raffle row's nested list, saved by
     * TodayRaffleViewHolder.detachAdapter and restored by attachAdapter. It starts at 0, so
     * attaching before any detach scrolls to the first item.
     */
    private int scrollPosition;

    /**
     * The news, brand, collectible, article and talk lists are owned by this adapter: their load
     * callbacks clear and refill them, so later changes to a caller's list do not reach the rows.
     */
    private List<News> newsItems = new ArrayList();

    private List<Brand> brandItems = new ArrayList();

    /**
     * Unlike the other lists, onRafflesLoaded replaces this reference with the caller's own list.
     * Its first entry decides whether the raffle row exists, and getItemCount, getItemViewType,
     * onArticlesLoaded and onTalksLoaded each recheck that on their own.
     */
    private List<RaffleEntry> raffleItems = new ArrayList();

    private List<CollectibleItem> collectibleItems = new ArrayList();

    private List<Content> articleItems = new ArrayList();

    private List<TalkItem> talkItems = new ArrayList();
    /**
     * Order must match SectionType's declaration order. onCreateViewHolder looks a view type,
     * which is an ordinal, up by index here, and getItemCount derives the row count from this
     * list's size: 6 with the raffle row, 5 without.
     */
    private ArrayList<SectionType> sectionTypes = CollectionsKt.arrayListOf(new SectionType[]{SectionType.NEWS_VIEW, SectionType.BRAND_VIEW, SectionType.COLLECTIBLE_VIEW, SectionType.TODAY_RAFFLE_VIEW, SectionType.ARTICLE_VIEW, SectionType.TALK_VIEW});
    /**
     * Read only by the news row's bind, where it switches the container view between VISIBLE and
     * GONE.
     */
    private boolean showMoreButton;
    /**
     * Set while this adapter is attached to a RecyclerView and null otherwise. updateTalkItem,
     * updateNewsOrRaffleItem, updateNewsItemState and the raffle attach and detach methods do
     * nothing while it is null.
     */
    private RecyclerView recyclerView;
    /**
     * The four outside listeners start unset. The click handlers installed by the binds read these
     * fields only when a tap happens, and throw an UninitializedPropertyAccessException if the
     * needed one was never set.
     */
    private OnMoreClickListener onMoreClickListener;
    private OnAlarmClickListener onAlarmClickListener;
    private OnLikeClickListener onLikeClickListener;
    private OnCommentClickListener onCommentClickListener;

    /**
     * Public, but normally read through getHomeFragment, which throws until the field is set. The
     * binds and item handlers test get() for null because the fragment may already be gone.
     */
    public WeakReference<HomeFragment> homeFragment;

    /**
     * Bodies of the posted refreshes. The news, brand and collectible rows keep positions 0, 1 and
     * 2 whether or not the raffle row is shown, so their ordinal serves as their position.
     */
    private static final void postNewsSection(HomeAdapter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(SectionType.NEWS_VIEW.ordinal());
    }

    private static final void postBrandSection(HomeAdapter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(SectionType.BRAND_VIEW.ordinal());
    }

    private static final void postCollectibleSection(HomeAdapter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(SectionType.COLLECTIBLE_VIEW.ordinal());
    }

    /**
     * Position 3 is the raffle row while that row is shown. This helper is posted only from
     * onRafflesLoaded.
     */
    private static final void postRaffleSection(HomeAdapter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(SectionType.TODAY_RAFFLE_VIEW.ordinal());
    }

    /**
     * Article and talk positions move with the raffle row, so the callers compute the position and
     * pass it in instead of using the ordinal.
     */
    private static final void postArticleSection(HomeAdapter this$0, int articleIndex) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(articleIndex);
    }

    private static final void postTalkSection(HomeAdapter this$0, int talkIndex) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifyItemChanged(talkIndex);
    }

    @Override
    public void onNewsLoaded(List<News> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Clearing and refilling keeps the adapter's own list object. newsAdapter is later given
        // this list, not the caller's.
        this.newsItems.clear();
        this.newsItems.addAll(list);
        // new Handler() uses the calling thread's Looper, so this must be called on a thread that
        // has one. Row 0 is refreshed on a later pass of that looper rather than during this call.
        new Handler().post(() -> HomeAdapter.postNewsSection(this));
    }

    @Override
    public void onBrandsLoaded(List<Brand> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.brandItems.clear();
        this.brandItems.addAll(list);
        // Same deferred refresh for the brand row, which is always at position 1.
        new Handler().post(() -> HomeAdapter.postBrandSection(this));
    }

    @Override
    public void onCollectiblesLoaded(List<CollectibleItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.collectibleItems.clear();
        this.collectibleItems.addAll(list);
        // Same deferred refresh for the collectible row, which is always at position 2.
        new Handler().post(() -> HomeAdapter.postCollectibleSection(this));
    }

    /**
     * Unlike the other setters, this keeps the caller's list object itself rather than copying it.
     * When show is true and the list has entries, only the raffle row is refreshed, on a later looper
     * pass; if that shows or hides the raffle row, the row is inserted or removed at once and the
     * rows from it on are refreshed, while the rows above keep their holders. Otherwise the whole
     * adapter is refreshed at once.
     */
    @Override
    public void onRafflesLoaded(List<RaffleEntry> list, boolean show) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Read before raffleItems is replaced, because getItemCount depends on raffleItems.
        // Comparing it with the new count tells whether the raffle row appeared or vanished.
        int oldCount = getItemCount();
        this.raffleItems = list;
        // Only a change in row count takes this branch. Example: the old list is empty (count 5)
        // and the new one starts with an entry whose news id is 7 (count 6). The count rises, so
        // row 3 is reported as inserted.
        if (show && !list.isEmpty() && oldCount != getItemCount()) {
            int raffleIndex = SectionType.TODAY_RAFFLE_VIEW.ordinal();
            if (oldCount < getItemCount()) {
                notifyItemInserted(raffleIndex);
            } else {
                notifyItemRemoved(raffleIndex);
            }
            // Refreshes from the raffle row to the end. After an insertion with 6 rows this is
            // start 3, count 3. After a removal that leaves 5 rows it is start 3, count 2, which
            // covers the article and talk rows that moved up.
            notifyItemRangeChanged(raffleIndex, getItemCount() - raffleIndex);
        } else if (show && !list.isEmpty()) {
            new Handler().post(() -> HomeAdapter.postRaffleSection(this));
        } else {
            // Reached when show is false or the new list is empty. Every row is rebound and the
            // row count is reread, so a vanished raffle row is handled here as well.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onArticlesLoaded(List<Content> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.articleItems.clear();
        // Used first as a flag: it stays 0 when raffles exist and becomes 1 when there are none.
        // The branch below then overwrites it with the real row position.
        int articleIndex=0;
        this.articleItems.addAll(list);
        if (raffleItems == null || raffleItems.isEmpty()) {
            articleIndex = 1;
        }
        // Raffles exist, so the row is hidden only if the first entry's news id is -1. Example: a
        // first news id of 7 gives position 4, and an id of -1 gives 3. A null news counts as
        // shown and gives 4, which matches getItemCount's count of 6.
        if(articleIndex == 0) {
            News firstNews = raffleItems.get(0).getNews();
            if (firstNews != null && firstNews.getId() == -1) {
                articleIndex = SectionType.ARTICLE_VIEW.ordinal() - 1;
            }
            else {
                articleIndex = SectionType.ARTICLE_VIEW.ordinal();
            }
        }
        else {
            // No raffles, so the raffle row is missing and the article row sits one above its
            // ordinal, at position 3.
            articleIndex = SectionType.ARTICLE_VIEW.ordinal() - 1;
        }
        // Copied into an effectively final local because the lambda captures it. The position is
        // fixed now, from raffleItems as they are at this call, and is not recomputed when the
        // post runs.
        int finalArticleIndex = articleIndex;
        new Handler().post(() -> HomeAdapter.postArticleSection(this, finalArticleIndex));

    }

    /**
     * Finds the talk row's position the same way onArticlesLoaded does: 5 with the raffle row
     * shown, 4 when it is hidden.
     */
    @Override
    public void onTalksLoaded(List<TalkItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.talkItems.clear();
        this.talkItems.addAll(list);
        // Same flag scheme as articleIndex in onArticlesLoaded: 0 while raffles exist, 1 when the
        // list is empty.
        int talkIndex = 0;
        if (raffleItems == null || raffleItems.isEmpty()) {
            talkIndex = 1;
        }
        if(talkIndex == 0) {
            News firstNews = raffleItems.get(0).getNews();
            if (firstNews != null && firstNews.getId() == -1) {
                talkIndex = SectionType.TALK_VIEW.ordinal() - 1;
            }
            else {
                talkIndex = SectionType.TALK_VIEW.ordinal();
            }
        }
        else {
            talkIndex = SectionType.TALK_VIEW.ordinal() - 1;
        }
        // Captured for the posted lambda. Its value is 5 or 4, depending on raffleItems at this
        // call.
        int finalTalkIndex = talkIndex;
        new Handler().post(() -> HomeAdapter.postTalkSection(this, finalTalkIndex));

    }

    @Override
    public int getItemCount() {
        // The today-raffle section is left out when there are no raffles or the first entry's news id is -1
        if (raffleItems == null || raffleItems.isEmpty()) {
            return sectionTypes.size() - 1;
        }
        News firstNews = raffleItems.get(0).getNews();
        if (firstNews != null && firstNews.getId() == -1) {
            return sectionTypes.size() - 1;
        }
        // The raffle row is shown. This includes a first entry whose news is null, since only an
        // explicit id of -1 hides it.
        return sectionTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        SectionType sectionType;
        // Same hidden-row test as getItemCount, written inline. When the row is hidden, positions
        // 3 and 4 map to the article and talk rows; otherwise 3 is the raffle row. Any position
        // past the last expected row falls through to TALK_VIEW.
        if (this.raffleItems == null || this.raffleItems.isEmpty() || (raffleItems.get(0).getNews() != null && raffleItems.get(0).getNews().getId() == -1)) {
            if (position == 0) {
                sectionType = SectionType.NEWS_VIEW;
            } else if (position == 1) {
                sectionType = SectionType.BRAND_VIEW;
            } else if (position == 2) {
                sectionType = SectionType.COLLECTIBLE_VIEW;
            } else if (position == 3) {
                sectionType = SectionType.ARTICLE_VIEW;
            } else {
                sectionType = SectionType.TALK_VIEW;
            }
        } else if (position == 0) {
            sectionType = SectionType.NEWS_VIEW;
        } else if (position == 1) {
            sectionType = SectionType.BRAND_VIEW;
        } else if (position == 2) {
            sectionType = SectionType.COLLECTIBLE_VIEW;
        } else if (position == 3) {
            sectionType = SectionType.TODAY_RAFFLE_VIEW;
        } else if (position == 4) {
            sectionType = SectionType.ARTICLE_VIEW;
        } else {
            sectionType = SectionType.TALK_VIEW;
        }
        // The ordinal becomes the view type, so with the raffle row hidden, position 3 reports
        // view type 4 (ARTICLE_VIEW). Each section therefore has its own type, and RecyclerView
        // reuses a holder only for the same section.
        return sectionType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Overwritten on every holder creation with the parent's context, which the binds use for
        // header strings.
        this.context = parent.getContext();
        // viewType is an ordinal from getItemViewType and is used as an index into sectionTypes.
        // This works only while that list's order matches the enum's.
        final SectionType sectionType = sectionTypes.get(viewType);
        RecyclerView.ViewHolder viewHolder;
        // Each branch inflates the section's binding with attachToParent false, because
        // RecyclerView adds the holder's root view itself. It then wraps the binding in the
        // section's holder class.
        switch (sectionType) {
            case NEWS_VIEW:
                ItemHomeNewsBinding newsBinding = ItemHomeNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(newsBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new NewsViewHolder(newsBinding);
                break;
            case BRAND_VIEW:
                ItemHomeBrandBinding brandBinding = ItemHomeBrandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(brandBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new BrandViewHolder(brandBinding);
                break;
            case COLLECTIBLE_VIEW:
                ItemHomeCollectibleBinding collectibleBinding = ItemHomeCollectibleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(collectibleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new CollectibleViewHolder(collectibleBinding);
                break;
            case TODAY_RAFFLE_VIEW:
                HomeTodayRaffleItemBinding raffleBinding = HomeTodayRaffleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(raffleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new TodayRaffleViewHolder(raffleBinding);
                break;
            case ARTICLE_VIEW:
                ArticleListBindingBase articleBinding = ArticleListBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(articleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new ArticleViewHolder(articleBinding);
                break;
            case TALK_VIEW:
                ItemHomeTalkBinding talkBinding = ItemHomeTalkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(talkBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                viewHolder = new TalkViewHolder(talkBinding);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position is not passed on in a way that matters: bindSectionItems ignores it and picks
        // the list from the holder's class alone. This works because each section has one holder
        // class.
        bindSectionItems(holder, position);
    }

    /**
     * Must be called before the first bind, since every bind calls getHomeFragment.
     */
    public final void setHomeFragment(WeakReference<HomeFragment> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.homeFragment = weakReference;
    }

    /**
     * Returns the stored reference, whose target may already be cleared. If setHomeFragment was
     * never called, it throws UninitializedPropertyAccessException instead.
     */
    public final WeakReference<HomeFragment> getHomeFragment() {
        WeakReference<HomeFragment> weakReference = this.homeFragment;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
        return null;
    }

    /**
     * Only the news row reads this flag, but the whole list is rebound to apply it.
     */
    public final void setShowMoreButton(boolean isShow) {
        this.showMoreButton = isShow;
        notifyDataSetChanged();
    }

    /**
     * The click handlers read this field when a tap happens, so setting a listener after the rows
     * are bound still takes effect without a rebind.
     */
    public final void setOnMoreClickListener(OnMoreClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onMoreClickListener = listener;
    }

    /**
     * Receives alarm taps from the news row, with type "news", and from the raffle row, with type
     * "raffle".
     */
    public final void setOnAlarmClickListener(OnAlarmClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onAlarmClickListener = listener;
    }

    /**
     * The like and comment listeners are reached only through the talk row's child adapter.
     */
    public final void setOnLikeClickListener(OnLikeClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onLikeClickListener = listener;
    }

    public final void setOnCommentClickListener(OnCommentClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onCommentClickListener = listener;
    }

    public final void updateTalkItem(TalkItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The talk row is the last row in both layouts, so getItemCount() - 1 finds it: 5 with the
        // raffle row, 4 without. Nothing happens when no RecyclerView is attached or when
        // findViewHolderForAdapterPosition returns null because the row is not laid out.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1);
            if (viewHolder instanceof TalkViewHolder) {
                ((TalkViewHolder) viewHolder).updateItem(item);
            }
        }
    }

    public final void updateNewsOrRaffleItem(News item, String type) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(type, "type");
        if (this.recyclerView != null) {
            // Any type other than "raffle" targets the news row at 0. The raffle case always looks
            // at position 3. When the raffle row is hidden, the holder there is an
            // ArticleViewHolder, and neither branch below runs.
            SectionType sectionType = Intrinsics.areEqual(type, "raffle") ? SectionType.TODAY_RAFFLE_VIEW : SectionType.NEWS_VIEW;
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(sectionType.ordinal());
            // The class check decides which child adapter receives the item, so a holder of
            // another section is never updated.
            if (viewHolder instanceof NewsViewHolder) {
                ((NewsViewHolder) viewHolder).updateItem(item);
            } else if (viewHolder instanceof TodayRaffleViewHolder) {
                ((TodayRaffleViewHolder) viewHolder).updateItem(item);
            }
        }
    }

    /**
     * Public, so it can be called outside onBindViewHolder too; position is ignored. Each holder
     * class receives its own stored list, and a holder of any other class is left untouched.
     */
    public final void bindSectionItems(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(this.newsItems);
            return;
        }
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind(this.brandItems);
            return;
        }
        if (holder instanceof CollectibleViewHolder) {
            ((CollectibleViewHolder) holder).bind(this.collectibleItems);
            return;
        }
        if (holder instanceof TodayRaffleViewHolder) {
            ((TodayRaffleViewHolder) holder).bind(this.raffleItems);
            return;
        }
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind(this.articleItems);
        } else if (holder instanceof TalkViewHolder) {
            ((TalkViewHolder) holder).bind(this.talkItems);
        }
    }

    public final void updateNewsItemState(long id, int position, boolean selected) {
        // The holder only forwards to the shared newsAdapter, so looking it up at row 0 means the
        // update happens only while the news row is laid out.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(SectionType.NEWS_VIEW.ordinal());
            if (viewHolder instanceof NewsViewHolder) {
                ((NewsViewHolder) viewHolder).updateNewsItemState(id, position, selected);
            }
        }
    }

    /**
     * Pairs with detachRaffleAdapter. It reinstalls the shared raffle adapter on the raffle row's
     * nested list and scrolls back to the saved position. It does nothing when position 3 does not
     * hold a TodayRaffleViewHolder, for example when the raffle row is hidden or not laid out.
     */
    public final void attachRaffleAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(SectionType.TODAY_RAFFLE_VIEW.ordinal());
            if (viewHolder instanceof TodayRaffleViewHolder) {
                ((TodayRaffleViewHolder) viewHolder).attachAdapter();
            }
        }
    }

    /**
     * Saves the nested list's first visible position into scrollPosition and removes its adapter,
     * under the same holder check as attachRaffleAdapter.
     */
    public final void detachRaffleAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(SectionType.TODAY_RAFFLE_VIEW.ordinal());
            if (viewHolder instanceof TodayRaffleViewHolder) {
                ((TodayRaffleViewHolder) viewHolder).detachAdapter();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Remembered so the update methods can look up holders by adapter position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Cleared so that later update, attach and detach calls become no-ops rather than reaching
        // a list this adapter no longer feeds.
        this.recyclerView = null;
    }

    /**
     * Declaration order matters. Ordinals serve as view types, as indexes into sectionTypes and as
     * row positions for the first four sections. The constructor argument is discarded, so the
     * numbers in parentheses have no effect; they happen to equal the ordinals.
     */
    public enum SectionType {
        NEWS_VIEW(0),
        BRAND_VIEW(1),
        COLLECTIBLE_VIEW(2),
        TODAY_RAFFLE_VIEW(3),
        ARTICLE_VIEW(4),
        TALK_VIEW(5);

        SectionType(int viewType) {
        }
    }

    /**
     * type is the key of the tapped header: "news", "brand", "collectible", "todayRaffle",
     * "article" or "talk".
     */
    public interface OnMoreClickListener {
        void onMoreClick(String type);
    }

    /**
     * type names the row whose child adapter reported the tap: "news" or "raffle".
     */
    public interface OnAlarmClickListener {
        void onAlarmClick(News newsEntry, String type);
    }

    public interface OnLikeClickListener {
        void onLikeClick(TalkItem item);
    }

    public interface OnCommentClickListener {
        void onCommentClick(TalkItem item);
    }

    /**
     * Inner class: it reads the outer adapter's lists, context, listeners and child adapters
     * directly.
     */
    public final class NewsViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeNewsBinding binding;

        public NewsViewHolder(ItemHomeNewsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Runs in full on every bind. Nested scrolling follows the fragment's isReady(), a new
         * horizontal LinearLayoutManager and the shared newsAdapter are installed, item animations
         * are turned off through Utils, the items are handed over, and the header and item click
         * listeners are replaced.
         */
        public final void bind(final List<News> newsList) {
            Intrinsics.checkNotNullParameter(newsList, "newsList");
            final ItemHomeNewsBinding itemHomeNewsBinding = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            // Skipped once the fragment is gone; the nested list then keeps whatever nested
            // scrolling setting it had.
            if (homeAdapter.getHomeFragment().get() != null) {
                itemHomeNewsBinding.recyclerView.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
            }
            // GONE removes the container from layout entirely, not just from sight.
            if (HomeAdapter.this.showMoreButton) {
                itemHomeNewsBinding.container.setVisibility(View.VISIBLE);
            } else {
                itemHomeNewsBinding.container.setVisibility(View.GONE);
            }
            LayoutHomeTitleBinding headerBinding = itemHomeNewsBinding.imageText;
            TextView textView = headerBinding.textView;
            Context contextAccessor = HomeAdapter.this.context;
            if (contextAccessor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                contextAccessor = null;
            }
            textView.setText(Utils.getStringById(contextAccessor, R.string.home_recent_news));
            headerBinding.imageView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = itemHomeNewsBinding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(HomeAdapter.this.newsAdapter);
            Utils.setItemAnimatorEnabled(recyclerView, false);
            // Passes the adapter's own newsItems list to the child adapter.
            HomeAdapter.this.newsAdapter.setItems(newsList);
            // A header tap goes through ThrottledClickListener.onThrottledClick to the outside
            // listener with the key "news".
            itemHomeNewsBinding.imageText.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnMoreClickListener onMoreClickListener = HomeAdapter.this.onMoreClickListener;
                    if (onMoreClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                        onMoreClickListener = null;
                    }
                    onMoreClickListener.onMoreClick("news");
                }
            });
            ItemListAdapter itemListAdapter = HomeAdapter.this.newsAdapter;
            // Item taps go to the fragment's onNewsClick while the fragment still exists, and are
            // dropped after that.
            itemListAdapter.setItemClickListener(new ItemListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(News item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    if (homeAdapter.getHomeFragment().get() != null) {
                        homeAdapter.getHomeFragment().get().onNewsClick(item);
                    }
                }
            });
            // Alarm taps from the news list reach the outside alarm listener tagged "news".
            itemListAdapter.setAlarmClickListener(new ItemListAdapter.OnAlarmClickListener() {
                @Override
                public void onAlarmClick(News item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    OnAlarmClickListener onAlarmClickListener = HomeAdapter.this.onAlarmClickListener;
                    if (onAlarmClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onAlarmClickListener");
                        onAlarmClickListener = null;
                    }
                    onAlarmClickListener.onAlarmClick(item, "news");
                }
            });
        }

        /**
         * Acts on the shared newsAdapter, not on anything held by this holder.
         */
        public final void updateNewsItemState(long id, int position, boolean selected) {
            HomeAdapter.this.newsAdapter.setItemSelected(id, position, selected);
        }

        /**
         * Passes the news item to the shared news adapter's refreshItemSelection.
         */
        public final void updateItem(News news) {
            Intrinsics.checkNotNullParameter(news, "item");
            HomeAdapter.this.newsAdapter.refreshItemSelection(news);
        }
    }

    /**
     * Brand row holder: wraps the brand section's binding, and its bind sets up the shared
     * brandAdapter.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeBrandBinding binding;

        public BrandViewHolder(ItemHomeBrandBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Same sequence as the news row, using the brand list, setLogos and the header key
         * "brand". There is no more-button container in this row.
         */
        public final void bind(final List<Brand> brandList) {
            Intrinsics.checkNotNullParameter(brandList, "brandList");
            final ItemHomeBrandBinding itemHomeBrandBinding = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            if (homeAdapter.getHomeFragment().get() != null) {
                itemHomeBrandBinding.brandList.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
            }
            LayoutHomeTitleBinding headerBinding = itemHomeBrandBinding.brandItem;
            TextView textView = headerBinding.textView;
            Context context = HomeAdapter.this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            textView.setText(Utils.getStringById(context, R.string.home_popular_brand));
            headerBinding.imageView.setVisibility(View.VISIBLE);
            RecyclerView brandListView = itemHomeBrandBinding.brandList;
            brandListView.setLayoutManager(new LinearLayoutManager(brandListView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            brandListView.setAdapter(HomeAdapter.this.brandAdapter);
            Utils.setItemAnimatorEnabled(brandListView, false);
            HomeAdapter.this.brandAdapter.setLogos(brandList);
            itemHomeBrandBinding.brandItem.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnMoreClickListener onMoreClickListener = HomeAdapter.this.onMoreClickListener;
                    if (onMoreClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                        onMoreClickListener = null;
                    }
                    onMoreClickListener.onMoreClick("brand");
                }
            });
            LogoAdapter logoAdapter = HomeAdapter.this.brandAdapter;
            // Logo taps go to the fragment's onBrandClick while the fragment still exists.
            logoAdapter.setOnLogoClickListener(new LogoAdapter.OnLogoClickListener() {
                @Override
                public void onLogoClick(Brand brand) {
                    Intrinsics.checkNotNullParameter(brand, "item");
                    if (homeAdapter.getHomeFragment().get() != null) {
                        homeAdapter.getHomeFragment().get().onBrandClick(brand);
                    }
                }
            });
        }
    }

    /**
     * Collectible row holder: wraps the collectible section's binding, and its bind sets up the
     * shared collectibleAdapter.
     */
    public final class CollectibleViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeCollectibleBinding binding;

        public CollectibleViewHolder(ItemHomeCollectibleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Differs from the other rows: the items go into a two-column vertical grid rather than a
         * horizontal list, and the header image's visibility is not set.
         */
        public final void bind(final List<CollectibleItem> collectibleList) {
            Intrinsics.checkNotNullParameter(collectibleList, "collectibleList");
            final ItemHomeCollectibleBinding itemHomeCollectibleBinding = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            if (homeAdapter.getHomeFragment().get() != null) {
                itemHomeCollectibleBinding.collectibleList.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
            }
            TextView textView = itemHomeCollectibleBinding.includedHeader.textView;
            Context context = HomeAdapter.this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            textView.setText(Utils.getStringById(context, R.string.home_collectible));
            // The arguments are 2 spans and a vertical orientation, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeAdapter.this.context, 2, GridLayoutManager.VERTICAL, false);
            RecyclerView recyclerView = itemHomeCollectibleBinding.collectibleList;
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(HomeAdapter.this.collectibleAdapter);
            Utils.setItemAnimatorEnabled(recyclerView, false);
            // Hands the stored collectible list to the shared adapter after the grid is installed.
            HomeAdapter.this.collectibleAdapter.setItems(collectibleList);
            itemHomeCollectibleBinding.includedHeader.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnMoreClickListener onMoreClickListener = HomeAdapter.this.onMoreClickListener;
                    if (onMoreClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                        onMoreClickListener = null;
                    }
                    onMoreClickListener.onMoreClick("collectible");
                }
            });
            SellItemAdapter sellItemAdapter = HomeAdapter.this.collectibleAdapter;
            // Item taps go to the fragment's onCollectibleClick while the fragment still exists.
            sellItemAdapter.setOnItemClickListener(new SellItemAdapter.OnSellItemClickListener() {
                @Override
                public void onItemClick(CollectibleItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    if (homeAdapter.getHomeFragment().get() != null) {
                        homeAdapter.getHomeFragment().get().onCollectibleClick(item);
                    }
                }
            });
        }
    }

    /**
     * Raffle row holder. Besides binding, it can detach and reattach the shared raffle adapter
     * while keeping the scroll position in the outer adapter.
     */
    public final class TodayRaffleViewHolder extends RecyclerView.ViewHolder {

        private final HomeTodayRaffleItemBinding binding;

        public TodayRaffleViewHolder(HomeTodayRaffleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * An empty list hides raffleLayout and skips the header, layout manager and adapter setup.
         * The raffle adapter's click listeners below are still replaced in both cases.
         */
        public final void bind(final List<RaffleEntry> list) {
            Intrinsics.checkNotNullParameter(list, "todayRaffleList");
            final HomeTodayRaffleItemBinding homeTodayRaffleItemBinding = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            if (list.isEmpty()) {
                homeTodayRaffleItemBinding.raffleLayout.setVisibility(View.GONE);
            } else {
                homeTodayRaffleItemBinding.raffleLayout.setVisibility(View.VISIBLE);
                if (homeAdapter.getHomeFragment().get() != null) {
                    homeTodayRaffleItemBinding.itemRecyclerView.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
                }
                LayoutHomeTitleBinding headerBinding = homeTodayRaffleItemBinding.imageTextBinding;
                TextView textView = headerBinding.textView;
                Context context = homeAdapter.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    context = null;
                }
                textView.setText(Utils.getStringById(context, R.string.today_raffle));
                headerBinding.imageView.setVisibility(View.VISIBLE);
                RecyclerView raffleList = homeTodayRaffleItemBinding.itemRecyclerView;
                raffleList.setLayoutManager(new LinearLayoutManager(raffleList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                raffleList.setAdapter(homeAdapter.raffleAdapter);
                Utils.setItemAnimatorEnabled(raffleList, false);
                homeAdapter.raffleAdapter.setItems(list);
                // A header tap reports the key "todayRaffle", not "raffle", to the outside more
                // listener.
                homeTodayRaffleItemBinding.imageTextBinding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        OnMoreClickListener onMoreClickListener = homeAdapter.onMoreClickListener;
                        if (onMoreClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                            onMoreClickListener = null;
                        }
                        onMoreClickListener.onMoreClick("todayRaffle");
                    }
                });
            }
            RaffleAdapter raffleAdapter = homeAdapter.raffleAdapter;
            raffleAdapter.setOnItemClickListener(new RaffleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RaffleEntry data) {
                    Intrinsics.checkNotNullParameter(data, "item");
                    // Entries without news are ignored; otherwise the fragment receives the
                    // entry's News rather than the entry itself.
                    if (homeAdapter.getHomeFragment().get() != null && data.getNews() != null) {
                        homeAdapter.getHomeFragment().get().onRaffleClick(data.getNews());
                    }
                }
            });
            raffleAdapter.setOnAlarmClickListener(new RaffleAdapter.OnAlarmClickListener() {
                @Override
                public void onAlarmClick(News item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    OnAlarmClickListener onAlarmClickListener = HomeAdapter.this.onAlarmClickListener;
                    if (onAlarmClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onAlarmClickListener");
                        onAlarmClickListener = null;
                    }
                    // Raffle alarm taps share the outside alarm listener with the news row, told
                    // apart by the "raffle" tag.
                    onAlarmClickListener.onAlarmClick(item, "raffle");
                }
            });
        }

        /**
         * Passes the news item to the shared raffle adapter's updateItem.
         */
        public final void updateItem(News news) {
            Intrinsics.checkNotNullParameter(news, "item");
            HomeAdapter.this.raffleAdapter.updateItem(news);
        }

        /**
         * Meant to follow detachAdapter. scrollToPosition jumps straight to the saved first
         * visible item, which is 0 if nothing was saved.
         */
        public final void attachAdapter() {
            this.binding.itemRecyclerView.setAdapter(HomeAdapter.this.raffleAdapter);
            this.binding.itemRecyclerView.scrollToPosition(HomeAdapter.this.scrollPosition);
        }

        public final void detachAdapter() {
            HomeAdapter homeAdapter = HomeAdapter.this;
            RecyclerView.LayoutManager layoutManager = this.binding.itemRecyclerView.getLayoutManager();
            // Any other kind of layout manager, or none, becomes null here, and the saved position
            // falls back to 0.
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

            homeAdapter.scrollPosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
            // Setting null unhooks the shared raffle adapter from this nested list until
            // attachAdapter installs it again.
            this.binding.itemRecyclerView.setAdapter(null);
        }
    }

    /**
     * Talk row holder: wraps the talk section's binding, and its bind sets up the shared
     * talkAdapter.
     */
    public final class TalkViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeTalkBinding binding;

        public TalkViewHolder(ItemHomeTalkBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Unlike the other rows, this list scrolls vertically, and the header image's visibility
         * is left to the layout. Besides item taps, the talk child adapter reports like and
         * comment taps, which go to the outside listeners.
         */
        public final void bind(final List<TalkItem> list) {
            Intrinsics.checkNotNullParameter(list, "talkList");
            final ItemHomeTalkBinding itemHomeTalkBinding = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            if (homeAdapter.getHomeFragment().get() != null) {
                itemHomeTalkBinding.recyclerView.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
            }
            TextView textView = itemHomeTalkBinding.imageTextBinding.textView;
            Context context = homeAdapter.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            textView.setText(Utils.getStringById(context, R.string.home_recent_talk));
            RecyclerView talkList = itemHomeTalkBinding.recyclerView;
            talkList.setLayoutManager(new LinearLayoutManager(talkList.getContext(), LinearLayoutManager.VERTICAL, false));
            talkList.setAdapter(homeAdapter.talkAdapter);
            Utils.setItemAnimatorEnabled(talkList, false);
            homeAdapter.talkAdapter.setItems(list);
            itemHomeTalkBinding.imageTextBinding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnMoreClickListener onMoreClickListener = HomeAdapter.this.onMoreClickListener;
                    if (onMoreClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                        onMoreClickListener = null;
                    }
                    onMoreClickListener.onMoreClick("talk");
                }
            });
            // The talk section's child adapter is a BrandListAdapter, held in talkAdapter.
            BrandListAdapter brandListAdapter = homeAdapter.talkAdapter;
            brandListAdapter.setOnItemClickListener(new BrandListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TalkItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    if (homeAdapter.getHomeFragment().get() != null) {
                        // Item taps go to the fragment's onTalkClick while the fragment still
                        // exists.
                        homeAdapter.getHomeFragment().get().onTalkClick(item);
                    }
                }
            });
            brandListAdapter.setOnLikeClickListener(new BrandListAdapter.OnLikeClickListener() {
                @Override
                public void onLikeClick(TalkItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    OnLikeClickListener onLikeClickListener = HomeAdapter.this.onLikeClickListener;
                    if (onLikeClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onLikeClickListener");
                        onLikeClickListener = null;
                    }
                    onLikeClickListener.onLikeClick(item);
                }
            });
            brandListAdapter.setOnCommentClickListener(new BrandListAdapter.OnCommentClickListener() {
                @Override
                public void onCommentClick(TalkItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    OnCommentClickListener onCommentClickListener = HomeAdapter.this.onCommentClickListener;
                    if (onCommentClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onCommentClickListener");
                        onCommentClickListener = null;
                    }
                    onCommentClickListener.onCommentClick(item);
                }
            });
        }

        /**
         * Used by the outer updateTalkItem. It forwards the item to the shared talk adapter.
         */
        public final void updateItem(TalkItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            HomeAdapter.this.talkAdapter.updateItem(item);
        }
    }

    /**
     * Article row holder: wraps the article section's binding, and its bind sets up the shared
     * articleAdapter.
     */
    public final class ArticleViewHolder extends RecyclerView.ViewHolder {

        private final ArticleListBindingBase binding;

        public ArticleViewHolder(ArticleListBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HomeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Same pattern as the news row, with setArticles and the header key "article". Item taps
         * go to the fragment's onArticleClick.
         */
        public final void bind(final List<Content> list) {
            Intrinsics.checkNotNullParameter(list, "articleList");
            final ArticleListBindingBase articleListBindingBase = this.binding;
            final HomeAdapter homeAdapter = HomeAdapter.this;
            if (homeAdapter.getHomeFragment().get() != null) {
                articleListBindingBase.list.setNestedScrollingEnabled(homeAdapter.getHomeFragment().get().isReady());
            }
            LayoutHomeTitleBinding headerBinding = articleListBindingBase.header;
            TextView textView = headerBinding.textView;
            Context context = homeAdapter.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            textView.setText(Utils.getStringById(context, R.string.home_article));
            headerBinding.imageView.setVisibility(View.VISIBLE);
            RecyclerView articleList = articleListBindingBase.list;
            articleList.setLayoutManager(new LinearLayoutManager(articleList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            articleList.setAdapter(homeAdapter.articleAdapter);
            Utils.setItemAnimatorEnabled(articleList, false);
            homeAdapter.articleAdapter.setArticles(list);
            articleListBindingBase.header.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnMoreClickListener onMoreClickListener = HomeAdapter.this.onMoreClickListener;
                    if (onMoreClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onMoreClickListener");
                        onMoreClickListener = null;
                    }
                    onMoreClickListener.onMoreClick("article");
                }
            });
            ArticleAdapter articleAdapter = homeAdapter.articleAdapter;
            articleAdapter.setOnArticleClickListener(new ArticleAdapter.OnArticleClickListener() {
                @Override
                public void onArticleClick(Content content) {
                    Intrinsics.checkNotNullParameter(content, "item");
                    if (homeAdapter.getHomeFragment().get() != null) {
                        homeAdapter.getHomeFragment().get().onArticleClick(content);
                    }
                }
            });
        }
    }

    /**
     * Holds nothing. The public constructor that takes a DefaultConstructorMarker only delegates
     * to the private one.
     */
    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

}
