/*
 * Shows a two-tab news screen in one RecyclerView: an optional banner row, a tab row, a header
 * row, a sell-filter row on the "item" tab only, and then data rows. The data rows are EventNode
 * rows from the inherited items list on the "releaseInfo" tab, or CollectibleItem rows from
 * articles on other tabs. Every count and offset reads the shared selectedTab string, so
 * getItemCount, resolveViewType, toItemIndex and getDefaultPosition must agree on that row order.
 * Callers load data through addBanners, addItems and addArticles, and push later like, comment and
 * badge changes straight into holders found by adapter position, so rows that are off screen are
 * not touched. Clicks leave through the listener interfaces, through the inherited listener via
 * sendEvent, or through the weakly held UINewsMain host, which is also asked to load more when a
 * row near the end binds.
 */
package com.fw.ssoldot.comp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.UINewsMain;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

import app.analytics.ResultCallback;
import app.common.ImageUtils;
import com.volokh.danylo.hashtaghelper.HashTagHelper;
import app.common.ThrottledClickListener;
import app.constants.DateDisplayFormat;
import app.constants.EventStatus;
import app.constants.ItemSaleType;
import app.constants.SortOption;
import app.core.UserSession;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ConstraintContentBinding;
import app.databinding.ItemBindingBase;
import app.databinding.ItemInfoBinding;
import app.databinding.NewsBannerBinding;
import app.databinding.RadiosBarBinding;
import app.databinding.SingleTextBinding;
import app.model2.Brand;
import app.model2.CollectibleItem;
import model.Banner;
import model.EventNode;

/**
 * Reads and writes the items list and listener field inherited from ScrollableRecyclerView
 * directly.
 */
public class ListNewsMain extends ScrollableRecyclerView<EventNode> {

    /**
     * Inflation constructor; the adapter and the banner list are created in initAttributes, not
     * here.
     */
    public ListNewsMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ListAdapter adapter;
    private List<Banner> banners;
    private int tabIndex = 0;

    /**
     * Held weakly, and every use below checks get() for null first, so a collected host only skips
     * that callback.
     */
    public WeakReference<UINewsMain> host;
    /**
     * Backs the rows of every tab except "releaseInfo"; it can briefly hold one blank placeholder
     * item, see hasPlaceholder.
     */
    private ArrayList<CollectibleItem> articles = new ArrayList<>();
    private ListNewsMain.ItemClickListener itemClickListener;
    private ListNewsMain.CommentClickListener commentClickListener;
    private ListNewsMain.SellFilterListener sellFilterListener;
    private ListLikeCheckListener likeCheckListener;
    private ListNewsTabListener newsTabListener;
    public SortOption sortOrder = SortOption.MODIFIED_REVERSE;
    /**
     * The TabHolder clicks set this to "releaseInfo" or "item", and selectTab stores any string it
     * is given; the row count, view types and position offsets all depend on it.
     */
    private String selectedTab = "releaseInfo";
    /**
     * Stays null until a HeaderHolder binds while the "releaseInfo" tab is selected.
     */
    ControlRadiosBar controlBar;
    /**
     * True while articles holds the blank item that addArticles adds for an empty result; the next
     * ArticleHolder bind that sees the flag removes that row.
     */
    private boolean hasPlaceholder = false;


    /**
     * Reports an article image tap; ArticleHolder passes the item's id as the second argument and
     * the article index as the third.
     */
    public interface ItemClickListener {
        void onItemClick(CollectibleItem item, int position, int index);
    }

    /**
     * Reports a tap on an article's comment label, with the article index.
     */
    public interface CommentClickListener {
        void onCommentClick(CollectibleItem item, int position);
    }
    /**
     * Receives the new on/off state each time the sell-filter button toggles.
     */
    public interface SellFilterListener {
        void onSellFilterChanged(boolean selected);
    }

    /**
     * Receives the check state the like box was just switched to, before any confirmed result
     * arrives.
     */
    public interface ListLikeCheckListener {
        void onLikeChecked(CollectibleItem item, int position, boolean selected);
    }

    /**
     * Receives "releaseInfo" or "item" when a tab in the tab row is tapped.
     */
    public interface ListNewsTabListener {
        void onNewsTabSelected(String type);
    }

    // 리스너 설정
    public static void bindListener(ListNewsMain list, ResultCallback<ListEvent> listener) {
        // Stores the callback in the inherited listener field; sendEvent later reports click,
        // comment and alarm events to it.
        list.setListener(listener);
    }

    /**
     * Returns null until the header row has bound on the "releaseInfo" tab.
     */
    public ControlRadiosBar getControlBar() {
        return controlBar;
    }

    // 초기 세팅 설정
    @Override protected void initAttributes(AttributeSet attrs) {
        // The base class handles the attributes first; after that the adapter is created and
        // attached, and banners gets an empty list.
        super.initAttributes(attrs);
        adapter = new ListNewsMain.ListAdapter();
        setAdapter(adapter);
        banners = new ArrayList<>();
    }

    /**
     * Builds a ListEvent from the tag string: "item" and "comment" carry id, type and position,
     * "comment" also sets scroll, and "alarm" carries id and the current alarm flag.
     */
    private void sendEvent(String type, EventNode item, int position) {
        // Stays null for any other type string, so nothing is sent for it.
        Event<ListAction> event = null;
        switch (type) {
            case "item":
                event = new ListEvent(ListAction.CLICK);
                event.putExtra("id", item.getNodeKey());
                event.putExtra("type", item.getNodeType());
                event.putExtra("position", position);
                break;
            case "comment":
                event = new ListEvent(ListAction.COMMENT);
                event.putExtra("id", item.getNodeKey());
                event.putExtra("type", item.getNodeType());
                event.putExtra("position", position);
                event.putExtra("scroll", true);
                break;
            case "alarm":
                event = new ListEvent(ListAction.ALARM);
                event.putExtra("id", item.getNodeKey());
                event.putExtra("alarm", item.isMyAlarm());
                break;
        }
        // The raw cast lets the ListEvent reach the callback without a generic check; nothing is
        // sent when no callback is set.
        if (listener != null && event != null)
            ((ResultCallback) listener).onResult(event);
    }

    // 상단 배너
    public void addBanners(List<Banner> items, boolean clear) {
        // A null list leaves banners and the adapter untouched.
        if (items == null) {
            return;
        }
        // Clearing removes the current banners first; repeated banner loads without clear will
        // accumulate.
        if (clear) {
            banners.clear();
        }
        banners.addAll(items);
        // A full refresh is used because adding the first banner, or removing the last one, moves
        // every other row by one position.
        adapter.notifyDataSetChanged();
    }

    // 아이템 리스트
    public void addItems(List<EventNode> items, boolean clear) {
        // A null list changes nothing, not even when clear is true.
        if (items == null) {
            return;
        }
        if (clear) {
            clearItems();
        }
        // i is the old size, so the new rows start at getDefaultPosition() + i. For example, with
        // no banners on "releaseInfo", 5 items and 3 new ones give notifyItemRangeInserted(7, 3).
        int i = this.items.size();
        this.items.addAll(items);
        // Event rows show only on the "releaseInfo" tab; selectTab refreshes the list otherwise.
        if (selectedTab.equals("releaseInfo"))
            adapter.notifyItemRangeInserted(getDefaultPosition() + i, items.size());

    }

    // 아이템 리스트
    public void addArticles(List<CollectibleItem> items, boolean clear) {
        if (items == null) {
            return;
        }
        if (clear) {
            this.articles.clear();
            // Notified at once so the old rows are gone before the range insert below reports the
            // new ones.
            adapter.notifyDataSetChanged();
        }
        int i = this.articles.size();
        this.articles.addAll(items);

        // Only an empty result after the add gets the placeholder, so the data area still has one
        // row to bind. For example, clear with an empty list leaves articles holding one blank
        // item.
        if (this.articles.size() <= 0) {
            this.articles.add(new CollectibleItem());
            hasPlaceholder = true;
        }
        else hasPlaceholder = false;

        // Article rows show on every tab but "releaseInfo"; selectTab refreshes the list otherwise.
        if (!selectedTab.equals("releaseInfo"))
            adapter.notifyItemRangeInserted(getDefaultPosition() + i, this.articles.size() - i);

    }

    // 아이템 삭제
    public void clearItems() {
        // Returns quietly if the inherited list is null or the adapter has not been created yet.
        if (items == null || adapter == null) {
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getItemSize(){return items.size();}

    public String getSelectTabType() {
        return selectedTab;
    }

    // 탭 선택 후 잠시 뒤 탭 홀더와 목록 갱신
    public void selectTab(String tab, boolean showBadge, boolean isNew) {
        // Stored at once so the counts read the new tab; the tab styling and the full refresh run
        // 50 ms later on a Handler tied to the calling thread's looper.
        selectedTab = tab;
        // The tab row sits just below the banner row when banners exist.
        int tabPosition = banners.size() > 0 ? 1 : 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is null when the tab row is not laid out, and then only the refresh below
                // runs.
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(tabPosition);
                if (viewHolder instanceof TabHolder) {
                    TabHolder tabHolder = (TabHolder) viewHolder;
                    tabHolder.updateTab(tab);
                    // The new badge is changed only for the "item" tab and only when showBadge
                    // asks for it.
                    if (showBadge && tab.equals("item")) {
                        tabHolder.setNewBadge(isNew);
                    }
                }
                // Runs even without a tab holder, because the row count and view types change with
                // the tab.
                adapter.notifyDataSetChanged();
            }
        }, 50L);
    }

    // 좋아요 선택 결과 반영
    public void updateNewsAlarm(int position, boolean like, int likeCount) {
        // Only a visible ItemHolder row is updated; otherwise nothing changes, because the
        // EventNode itself is updated only inside ItemHolder.updateLike.
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);

        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.updateLike(like, likeCount);
        }
    }

    public void updateItemCount(int position, int count) {
        // Works the same way: an off-screen row or another holder type leaves the node's comment
        // count unchanged.
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.updateCount(count);
        }
    }

    /**
     * Maps adapter positions to the fixed leading rows and the data rows using the selectedTab and
     * banners state of the outer list.
     */
    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // 전체 아이템 수
        @Override public int getItemCount() {
            // For example, the "item" tab with banners and 10 articles gives 10 + 1 + 1 + 1 + 1 =
            // 14 rows, and "releaseInfo" without banners and 10 items gives 12.
            return (selectedTab.equals("releaseInfo") ? items.size(): articles.size()) + 1/*tab*/ + 1 /*header*/ + (selectedTab.equals("item") ? 1 : 0)/*filter*/ + (banners.size() > 0 ? 1:0) /*banner*/;
        }

        // 뷰타입 설정 (홀더 분류)
        @Override
        public int getItemViewType(int position) {
            return resolveViewType(position);
        }

        /**
         * Row order is banner (type 0), tab (1), header (2) and filter (3, "item" tab only), then
         * data rows: type 5 on the "item" tab and type 4 otherwise. Without banners on "item",
         * positions 0, 1 and 2 give 1, 2 and 3, and position 3 onward gives 5.
         */
        public int resolveViewType(int position) {
            // True only for position 0, and only when banners exist.
            if (getBannerCellCount() > position) return 0;
            else if (getBannerCellCount() == position) return 1;
            else if (banners.size() > 0 && position == 2)  return 2; // header
            else if (banners.size() == 0 && position == 1)  return 2; // header
            // 아이템 탭일 때만 필터 출력
            else if (banners.size() > 0 && position == 3 && selectedTab.equals("item"))  return 3; // filter
            else if (banners.size() == 0 && position == 2 && selectedTab.equals("item"))  return 3; // filter
            else if (!selectedTab.equals("item")) return 4; // 개봉예정작 타입
            else return 5; // 게시판 타입
        }


        // 뷰홀더 객체를 전달하여 항목을 묶을때
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindHolder(viewHolder, position);
        }

        public void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // Tab and banner holders do all their setup in their constructors, so binding them
            // does nothing.
            if (viewHolder instanceof TabHolder) {
                TabHolder tabHolder = (TabHolder) viewHolder;
            }
            else if (viewHolder instanceof BannerHolder) {
                BannerHolder bannerHolder = (BannerHolder) viewHolder;
            }
            else if (viewHolder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) viewHolder;
                headerHolder.bind(selectedTab);
            }
            else if (viewHolder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) viewHolder;
                int index = toItemIndex(position);
                // An empty items list binds nothing here, so the holder keeps whatever it showed
                // before.
                if (items.size() > 0) {
                    // 아이템값을 인터페이스를 통해 ui 클릭시 동작하도록 구현
                    itemHolder.bind(items.get(index), position);
                    // Asks the host to load more news when the bound adapter position equals
                    // items.size() - 10, for example position 20 with 30 items.
                    if (items.size() - 10 == position) if (host.get() != null) host.get().reloadNewsIfPending();
                }
            }
            else if (viewHolder instanceof ArticleHolder) {
                ArticleHolder articleHolder = (ArticleHolder) viewHolder;
                int index = toItemIndex(position);
                // The holder receives the article index, not the adapter position; the listeners
                // it sets pass that index back.
                articleHolder.bind(articles.get(index), index);
                // Same load-more trigger for articles: when the bound position equals
                // articles.size() - 10, the host reloads items if a load is pending.
                if (articles.size() - 10 == position) if (host.get() != null) host.get().reloadItemsIfPending();
            }else if (viewHolder instanceof SellFilterHolder) {
                SellFilterHolder filterHolder = (SellFilterHolder) viewHolder;
                // The filter row's position is below the buffer, so toItemIndex clamps it to 0.
                // The item is read only when at least one article or placeholder exists.
                position = toItemIndex(position);
                filterHolder.bind(articles.isEmpty() ? null : articles.get(position));
            }
        }

        // 액티비티에서 다시 접근 시 보이지 않는 상태 -> 보이는 상태
        @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Recomputes the subtitle and restarts the countdown each time an event row comes on
            // screen, since detaching cancels its timer.
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.refreshCountdown();
            }
        }

        // 액티비티에서 접근 나갔을 때 화면에 보이지 않는 상태
        @Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                // Stops the per-second ticks while the row is off screen.
                if (itemHolder.countDownTimer != null) {
                    itemHolder.countDownTimer.cancel();
                }
            }
        }

        @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            // With a live host, Glide requests on a recycled article row are cleared through the
            // host activity's RequestManager, so a late image does not land in the reused views.
            if (host.get() != null) {
                RequestManager glide = Glide.with(host.get().requireActivity());
                if (holder instanceof ArticleHolder) {
                    ArticleHolder articleHolder = (ArticleHolder) holder;
                    articleHolder.clearImages(glide);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types match resolveViewType; type 4, like any other unlisted type, falls to
            // default and makes an ItemHolder.
            switch (viewType) {
                case 0:
                    return new BannerHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_news_banner, parent, false));
                case 1:
                    return new TabHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.list_news_tab, parent, false));
                case 2:
                    return new HeaderHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_news_header, parent, false));
                case 3:
                    return new SellFilterHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.item_sell_filter, parent, false));
                case 5:
                    return new ArticleHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.list_news_item, parent, false));
                default:
                    return new ItemHolder(
                            DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_list_news, parent, false));
            }
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }

    // positon 이 아닌 item 에 던져줄 index 값
    private int toItemIndex(int position) {
        // 아이템 시작 전(버퍼) 수
        int buffer = 1 /*tab*/ + 1 /*header*/ + (selectedTab.equals("item") ? 1 : 0)/*filter*/ + (banners.size() > 0 ? 1:0) /*banner*/;

        // This is the same sum as getDefaultPosition. For example, banners on the "item" tab make
        // buffer 4, so position 6 maps to index 2.
        int newPosition = position - buffer;

        // Rows above the data, such as the filter row, map to index 0.
        if (newPosition < 0) return 0;

        return newPosition;
    }

    // id 일치 여부 판단
    private boolean matchesId(String id, int idx) {
        // Called once per index by markItemCommented's stream; it compares the node key at idx
        // with id using equals.
        String nodeId = this.items.get(idx).getNodeKey();
        return nodeId.equals(id);
    }

    /**
     * The tab row; it keeps its own styling in step with selectedTab and changes the tab when
     * tapped.
     */
    protected class TabHolder extends  RecyclerView.ViewHolder{

        private final ConstraintContentBinding binding;

        private TabHolder(ConstraintContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Styles the tabs from selectedTab at creation, because bindHolder does nothing for
            // this row.
            updateTab(selectedTab);

            // Sets the tab, calls newsTabListener, which must be set before any tap, restyles both
            // tabs and then rebuilds all rows, because the row count and view types depend on
            // selectedTab.
            binding.releaseTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = "releaseInfo";
                    newsTabListener.onNewsTabSelected(selectedTab);
                    binding.releaseTab.setBackgroundResource(R.drawable.bg_control_bar_select_line);
                    binding.releaseTabText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                    binding.itemTab.setBackgroundColor(Utils.getColorResId(context, "white"));
                    binding.itemTabText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                    adapter.notifyDataSetChanged();
                }
            });

            // Mirror of the release tab handler: it selects "item", which also adds the filter row
            // and switches the data rows to articles.
            binding.itemTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = "item";
                    newsTabListener.onNewsTabSelected(selectedTab);
                    binding.releaseTab.setBackgroundColor(Utils.getColorResId(context, "white"));
                    binding.releaseTabText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                    binding.itemTab.setBackgroundResource(R.drawable.bg_control_bar_select_line);
                    binding.itemTabText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                    adapter.notifyDataSetChanged();
                }
            });

        }


        /**
         * GONE rather than INVISIBLE, so a hidden badge takes no space.
         */
        public void setNewBadge(boolean isNeedNew) {
            if (isNeedNew) binding.newBadge.setVisibility(View.VISIBLE);
            else binding.newBadge.setVisibility(View.GONE);
        }

        /**
         * Any tab other than "releaseInfo" styles the item tab as selected.
         */
        public void updateTab(String tab) {
            if (tab.equals("releaseInfo")){
                binding.releaseTab.setBackgroundResource(R.drawable.bg_control_bar_select_line);
                binding.releaseTabText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                binding.itemTab.setBackgroundColor(Utils.getColorResId(context, "white"));
                binding.itemTabText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            } else{
                binding.releaseTab.setBackgroundColor(Utils.getColorResId(context, "white"));
                binding.releaseTabText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                binding.itemTab.setBackgroundResource(R.drawable.bg_control_bar_select_line);
                binding.itemTabText.setTextColor(Utils.getColorResId(context, "limited_dark"));
            }
        }
    }

    /**
     * The banner row; it is created only at position 0 when banners exist.
     */
    protected class BannerHolder extends  RecyclerView.ViewHolder {

        private final NewsBannerBinding binding;

        public BannerHolder(NewsBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Half the screen width, for example 540 px on a 1080 px screen. The height is set
            // through post, so it runs later on the UI thread rather than inside the constructor.
            int halfScreen = Utils.getScreenWidth() / 2;
            binding.bannerView.post(new Runnable() {
                @Override
                public void run() {
                    binding.bannerView.setHeight(halfScreen);
                }
            });

            // The banner view gets the list only here, when the holder is created, and clear set
            // to true replaces whatever it held.
            binding.bannerView.addBanners(banners, true);

            // Banner clicks come back as a ListEvent and are handed to the host's onBannerEvent.
            binding.setItems(list -> forwardEvent(list));
        }

        private void forwardEvent(ListEvent event) {
            if (host.get() != null) host.get().onBannerEvent(event);
        }

    }

    /**
     * The header row; it shows the sort bar only on the "releaseInfo" tab.
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {

        private final RadiosBarBinding binding;

        private HeaderHolder(RadiosBarBinding binding){
            super((binding.getRoot()));
            this.binding = binding;
        }

        public void bind(String type) {
            // Shows both dividers and a sort bar with three labels: recent, popular and released.
            if (type.equals("releaseInfo")) {
                // 기본 디자인 선언
                binding.topDivider.setVisibility(View.VISIBLE);
                binding.bottomDivider.setVisibility(View.VISIBLE);
                binding.radiosBar.setVisibility(View.VISIBLE);
                binding.radiosBar.setItems(Utils.getStringById(context, R.string.new_sort_recently), Utils.getStringById(context, R.string.new_sort_popular), Utils.getStringById(context, R.string.new_sort_released));
                // Published so getControlBar can return the bar that is currently bound.
                controlBar = binding.radiosBar;
                if (host.get() != null) {
                    // Sort selections go to the host's onTabSelected, and only while a host is
                    // present.
                    binding.setSelection(host.get()::onTabSelected);
                }
            } else {
                // Other tabs hide the dividers and the bar, but the header row still takes its
                // position.
                binding.topDivider.setVisibility(View.GONE);
                binding.bottomDivider.setVisibility(View.GONE);
                binding.radiosBar.setVisibility(View.GONE);

            }
        }
    }

    /**
     * An event row on the "releaseInfo" tab; it keeps its node and countdown timer so later
     * updates and attach or detach calls can act on them.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {

        private final ItemInfoBinding binding;
        /**
         * Set by startCountdown; it is cancelled on detach and set to null when it finishes.
         */
        private CountDownTimer countDownTimer;
        /**
         * The node last bound; updateLike, updateCount and markCommented change it in place so a
         * later rebind shows the new values.
         */
        private EventNode item;

        private ItemHolder(ItemInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * The clicked view's tag string ("item", "comment" or "alarm") picks the event that
         * sendEvent builds; any other tag sends nothing.
         */
        private void onTagClick(EventNode item, int position, View v) {
            sendEvent(v.getTag().toString(), item, position);
        }

        /**
         * Returns true when the text is wider than the screen minus 16dp on each side at 18sp.
         */
        private boolean isTitleTooWide(String text) {
            int screenWidth = Utils.getScreenSize(context)[0] - 2 * Utils.dpToPx(context, 16);

            // The fresh Paint has no typeface set, so the width is measured with the default
            // typeface at 18sp.
            Paint paint = new Paint();
            paint.setTextSize(Utils.spToPx(context, 18));
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);

            return screenWidth < bounds.width();
        }

        private void addThumbnails(List<String> urls) {
            // Old thumbnails are removed first because holders are reused for other nodes.
            binding.topLayout.removeAllViews();

            DisplayMetrics display = context.getResources().getDisplayMetrics();
            int screenWidth = display.widthPixels;
            int layoutWidth;
            int space = Utils.dpToPx(context, 8);
            int sidePadding = Utils.dpToPx(context, 16);
            int height = Utils.dpToPx(context, 160);

            // With 0 or 1 URL a single image spans the screen minus 16dp on each side and is 160dp
            // tall. For example, a 1080 px screen at density 3 gives 984 by 480 px.
            if (urls.size() < 2) {
                layoutWidth = screenWidth - 2 * sidePadding;
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(layoutWidth, height);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                RoundedImageView image = new RoundedImageView(context);
                image.setLayoutParams(params);
                image.setCornerRadius(Utils.dpToPx(context, 5));

                // With no URL, a solid pale gray bitmap of the same size stands in for the image.
                if (urls.size() == 0) {
                    image.setImageBitmap(ImageUtils.createSolidBitmap(
                            layoutWidth, height, Utils.getColorResId(context, "pale_gray")));
                } else {
                    FwGlide.loadImage(context, urls.get(0), image, FwGlide.ImageType.calendarEvent);
                }
                binding.topLayout.addView(image);
                return;
            }

            // Two columns with an 8dp gap: at density 3 on a 1080 px screen this is (1080 - 24 -
            // 96) / 2 = 480 px. A third or later image gets the same width.
            layoutWidth = (screenWidth - space - sidePadding * 2) / 2;

            for (int i = 0; i < urls.size(); ++i) {
                // An 8dp spacer goes before every image except the first.
                if (i != 0) {
                    View view = new View(context);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(space, LinearLayout.LayoutParams.MATCH_PARENT);
                    view.setLayoutParams(params);
                    binding.topLayout.addView(view);
                }
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(layoutWidth, height);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                RoundedImageView image = new RoundedImageView(context);
                image.setLayoutParams(params);
                image.setCornerRadius(Utils.dpToPx(context, 5));
                FwGlide.loadImage(context, urls.get(i), image, FwGlide.ImageType.calendarEvent);
                binding.topLayout.addView(image);
            }
        }

        private void refreshCountdown() {
            if (countDownTimer != null) {
                countDownTimer = null;
            }
            if (item != null) {
                // The status comes from the rumor flag, the optional d-day date and the date
                // style; its color is applied to the subtitle in every case.
                EventStatus status = Utils.getReleaseStatus(item.isRumor(), item.getDDay().orElse(null), item.getDateStyle());
                binding.subtitleText.setTextColor(Utils.getColorResId(context, status.color));
                // Any status other than COUNTDOWN shows its fixed text and starts no timer.
                if (status != EventStatus.COUNTDOWN) {
                    binding.subtitleText.setText(status.text);
                }
                else {
                    // A COUNTDOWN status without a d-day date leaves the subtitle text as it was.
                    if (item.getDDay().isPresent()) {
                        startCountdown(item.getDDay().get(), item.getDateStyle());
                    }
                }
            }
        }

        private void startCountdown(Date date, DateDisplayFormat format) {

            // Date-only events count down to one second before the end of that day by adding
            // 86,399,000 ms. For example, a date at 00:00 seen at 22:00 the day before gives about
            // 25 h 59 m 59 s.
            long remainingTime = date.getTime()
                    + (DateDisplayFormat.withoutTime == format
                    ? 86_400_000 - 1_000 : 0)
                    - System.currentTimeMillis();

            // Ticks every second, and each tick formats the remaining time with the event's date
            // style.
            countDownTimer = new CountDownTimer(remainingTime, 1_000) {

                String lastText = "";

                @Override
                public void onTick(long millisRemaining) {
                    String text = Utils.formatDday(millisRemaining, format);
                    // The view is updated only when the formatted text changes, so coarse formats
                    // do not call setText every second.
                    if (!lastText.equals(text)) {
                        binding.subtitleText.setText(text);
                        lastText = text;
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before the refresh so the status is recomputed from the current
                    // time.
                    countDownTimer = null;
                    refreshCountdown();
                }
            };
            countDownTimer.start();
        }

        public void bind(EventNode item, int position) {
            this.item = item;

            ItemHolder holder = this;
            // Every clickable view in the layout goes through onTagClick with this node and
            // adapter position.
            binding.setOnClickListener(v -> holder.onTagClick(item, position, v));

            // A non-null tag list is read as thumbnail URLs and replaces the background image
            // section; otherwise the single background image is shown.
            if (item.getTags() != null) {
                binding.topLayout.setVisibility(View.VISIBLE); // 상단 레이아웃 추가
                binding.root.setVisibility(View.GONE);
                addThumbnails(item.getTags());
            }
            else {
                binding.topLayout.setVisibility(View.GONE); // 상단 레이아웃 제거
                binding.root.setVisibility(View.VISIBLE);
                FwGlide.loadImage(context, item.getImageUrl(), binding.backgroundImage, FwGlide.ImageType.eventBg);
            }

            String text = Utils.replaceXWithMultiply(item.getTitle());
            // Step 2 marks a title wider than the available width.
            binding.setStep(isTitleTooWide(text) ? 2 : 1);

            if (isTitleTooWide(text)) {
                // A wide title breaks after the first " × ". For example, "A × B" becomes "A × "
                // and "B" on two lines.
                if (text.contains(" × ")) {
                    StringBuilder step2Title = new StringBuilder(text);
                    step2Title.insert(text.indexOf(" × ") + 3, "\n");
                    text = step2Title.substring(0);
                }
            }
            binding.setTitle(text);

            // These binding variables receive the node's subtitle, detail title and comment count
            // text.
            binding.setCompany(item.getSubtitle());
            binding.setPhone(item.getDetailTitle());
            binding.setName(item.getCommentCountText());

            // The alarm count shows in short form, and the selected state reflects whether this
            // user set an alarm.
            binding.titleText.setText(Utils.formatCountShort(item.getAlarmCount()));
            binding.titleText.setSelected(item.isMyAlarm());
            // Applied at once so a reused row does not briefly show the previous node's values.
            binding.executePendingBindings();

        }

        /**
         * Writes the confirmed alarm state and count into the node as well as the views.
         */
        void updateLike(boolean like, int count) {

            item.setMyAlarm(like);
            item.setAlarmCount(count);
            binding.titleText.setText(Utils.formatCountShort(count));
            binding.titleText.setSelected(like);
            binding.executePendingBindings();
        }
        /**
         * Sets the node's count and shows the plain number, not the short form used for the alarm
         * count.
         */
        void updateCount(int count) {

            item.setCommentCount(count);
            binding.setName(count + "");
            binding.executePendingBindings();
        }

        /**
         * Flips the node's alarm flag and redraws the count and selected state from the node.
         */
        void markCommented() {
            item.toggleMyAlarm();
            binding.titleText.setText(Utils.formatCountShort(item.getAlarmCount()));
            binding.titleText.setSelected(item.isMyAlarm());
            binding.executePendingBindings();
        }
    }

    /**
     * Shared by every filter holder and kept across rebinds, so a rebuilt filter row shows the
     * last state.
     */
    private boolean sellFilterOn = false;

    protected class SellFilterHolder extends RecyclerView.ViewHolder {
        private final SingleTextBinding binding;

        private SellFilterHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Restores the button state from sellFilterOn; the item argument is not read here.
         */
        public void bind(CollectibleItem item) {
            binding.filterButton.setSelected(sellFilterOn);
            binding.filterButton.setVisibility(View.VISIBLE);
            // Throttled so quick repeated taps do not toggle the filter several times;
            // sellFilterListener must be set before a tap.
            binding.filterButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    sellFilterOn = !sellFilterOn;
                    binding.filterButton.setSelected(sellFilterOn);
                    sellFilterListener.onSellFilterChanged(binding.filterButton.isSelected());
                }
            });
        }

    }


    /**
     * An article row on tabs other than "releaseInfo"; clicks report the article index given at
     * bind time.
     */
    protected class ArticleHolder extends RecyclerView.ViewHolder {
        private final ItemBindingBase binding;
         /**
          * Kept for updateLike, which changes this object in place.
          */
         private CollectibleItem article;

        private ArticleHolder(ItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Cancels pending Glide loads for the item and seller images.
         */
        public void clearImages(RequestManager glide) {
            glide.clear (binding.itemImage);
            glide.clear (binding.sellerImage);
        }

        /**
         * Fills the sale status, thumbnail, title, brands, hashtags, seller and price or like
         * area; a placeholder bind does none of this.
         */
        @SuppressLint("SetTextI18n")
        public void bind(CollectibleItem item, int pos) {
            this.article = item;
            // Binding removes the blank placeholder that addArticles added for an empty list. The
            // removal and the adapter notice are posted so they run after the current layout pass.
            if(hasPlaceholder) {
                hasPlaceholder = false;
                ListNewsMain.this.post(() -> {
                    if (articles.remove(item)) adapter.notifyDataSetChanged();
                });
            }else{

                // Done before the other views; its early returns leave only saleStatusText unset
                // when sale data is missing.
                bindSaleStatus(item);

                FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnailImage, FwGlide.ImageType.imageItemCenterCrop);
                binding.titleText.setText(item.getTitle());
                // Brand names are joined with " X ". For example, ["A", "B", "C"] gives "A X B X
                // C"; a null or empty list gives an empty string.
                String brand="";
                if(item.getBrandList()!=null){
                    if (item.getBrandList().size() > 0) {
                        if (item.getBrandList().size() == 1) {
                            brand = item.getBrandList().get(0).getName();
                        } else if (item.getBrandList().size() > 1) {
                            StringBuilder repr = new StringBuilder();
                            int i = 0;
                            for (Brand b : item.getBrandList()) {
                                int len = item.getBrandList().size() - 1;
                                repr.append(b.getName());
                                if (len > i) {
                                    repr.append(" X ");
                                }
                                i++;
                            }
                            brand = repr.toString();
                        }

                    }
                }
                binding.brandText.setText(brand);

                if (item.isNew()) {
                    binding.newBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.newBadge.setVisibility(View.GONE);
                }

                binding.subtitleText.setText(item.getDetail());
                // Colors the hashtags in the subtitle text bright blue.
                HashTagHelper applier = HashTagHelper.Creator.create(Utils.getColorResId(context, "bright_blue"), null);
                applier.handle(binding.subtitleText);

                // An oval background combined with outline clipping draws the seller image as a
                // circle.
                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                binding.sellerImage.setBackground(drawable);
                binding.sellerImage.setClipToOutline(true);
                binding.sellerNameText.setText(item.getUser().getName());
                // A null or empty image URL shows the bundled no-profile image instead.
                if(item.getUser().getImg()!=null&&!item.getUser().getImg().isEmpty())
                {
                    FwGlide.loadImage(context, item.getUser().getImg(), binding.sellerImage, FwGlide.ImageType.imageItemCenterCrop);

                }else{
                    item.getUser().getImg();
                    binding.sellerImage.setImageResource(R.drawable.img_profile_noimage);
                }




                // Throttled so a double tap opens the item only once; itemClickListener must be
                // set before a tap.
                binding.itemImage.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        itemClickListener.onItemClick(item, item.getId(), pos);
                    }
                });

                // The type string is compared with the enum names: SELL shows only a fixed price,
                // AUCTION shows the auction block, and any other type shows comments and likes.
                if(item.getType().equals(ItemSaleType.SELL.name())){
                    binding.priceRow.setVisibility(View.GONE);
                    binding.likeArea.setVisibility(View.GONE);
                    binding.auctionLayout.setVisibility(View.GONE);
                    binding.sellPriceText.setVisibility(View.VISIBLE);
                    // A missing sell record shows a price of 0.
                    long salePrice = item.getSell()!=null?item.getSell().getPrice():0;
                    binding.sellPriceText.setText(Utils.formatWon(salePrice));
                } else if (item.getType().equals(ItemSaleType.AUCTION.name())) {
                    binding.priceRow.setVisibility(View.GONE);
                    binding.likeArea.setVisibility(View.GONE);
                    binding.sellPriceText.setVisibility(View.GONE);
                    binding.auctionLayout.setVisibility(View.VISIBLE);
                    // Without auction data the label and price are left as they were.
                    if(item.getAuction()==null) return;
                    // The label reads "bid price" only when the bid is above the start price;
                    // otherwise it reads "start price".
                    binding.auctionLabelText.setText(Utils.getStringById(context, item.getAuction().getBidPrice() > item.getAuction().getStartPrice()? R.string.item_auction_bid_price : R.string.item_auction_start_price));
                    long startPrice,displayPrice;

                    // The start price is clamped at 0, and the bid wins when positive. For
                    // example, start 10000 with bid 0 shows 10000, and bid 15000 shows 15000.
                    startPrice = item.getAuction().getStartPrice()<=0?0:item.getAuction().getStartPrice();
                    displayPrice = item.getAuction().getBidPrice()>0 ?item.getAuction().getBidPrice():startPrice;

                    binding.auctionPriceText.setText(Utils.formatWon(displayPrice));


                }else{
                    binding.priceRow.setVisibility(View.VISIBLE);
                    binding.likeArea.setVisibility(View.VISIBLE);
                    binding.sellPriceText.setVisibility(View.GONE);
                    binding.auctionLayout.setVisibility(View.GONE);
                    binding.commentLabel.setText(item.getCommentCountText());
                    binding.countText.setText(item.getLikeCountText());

                    // Signed-in users get the like checkbox; others get a button that opens the
                    // sign-in popup.
                    if(UserSession.getInstance().hasCurrentUser()){
                        binding.signInLikeButton.setVisibility(View.GONE);
                        binding.likeCheckBox.setVisibility(View.VISIBLE);
                        binding.likeCheckBox.setChecked(item.isMyLike());
                        binding.likeArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The check state flips locally before the listener runs;
                                // updateItemLike later applies the confirmed like state and
                                // count.
                                boolean isSelect = !item.isMyLike();
                                binding.likeCheckBox.setChecked(isSelect);
                                likeCheckListener.onLikeChecked(item, pos, binding.likeCheckBox.isChecked());
                            }
                        });
                    }
                    else {
                        // Guests see the sign-in button instead of the checkbox.
                        binding.likeCheckBox.setVisibility(View.GONE);
                        binding.signInLikeButton.setVisibility(View.VISIBLE);
                        binding.likeArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, UINewSignInPopup.class);
                                context.startActivity(intent);
                            }
                        });
                    }
                    // Throttled so the comment screen is not opened twice; commentClickListener
                    // must be set before a tap.
                    binding.commentLabel.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View view) {
                            commentClickListener.onCommentClick(item, pos);
                        }
                    });

                }
            }

        }

        /**
         * Shows sale status text for SELL and AUCTION items that have their sale data; every other
         * case hides the text.
         */
        private void bindSaleStatus(CollectibleItem item) {
            if(item.getType().equals(ItemSaleType.SELL.name())){
                if(item.getSell()!=null){
                    // RESERVED and AFTER_SELL get their own text, and any other status is shown as
                    // on sale.
                    switch (item.getSell().getStatus()){
                        case "RESERVED": // 예약중
                            binding.saleStatusText.setVisibility(View.VISIBLE);
                            binding.saleStatusText.setText(Utils.getStringById(context, R.string.item_sell_reserving));
                            break;
                        case "AFTER_SELL": // 거래완료
                            binding.saleStatusText.setVisibility(View.VISIBLE);
                            binding.saleStatusText.setText(Utils.getStringById(context, R.string.item_sell_transaction_completed));
                            break;
                        default: // 정상판매
                            binding.saleStatusText.setVisibility(View.VISIBLE);
                            binding.saleStatusText.setText(Utils.getStringById(context, R.string.item_sell_sale));
                            break;
                    }
                    return;
                }

            } else if (item.getType().equals(ItemSaleType.AUCTION.name())) {
                if(item.getAuction()!=null){
                    // Closing soon means the current time is past one day before the end. For
                    // example, an auction ending in 20 hours reads as closing soon, and one ending
                    // in 30 hours reads as ongoing.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(item.getAuction().getEndDate());
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    Date endDate = calendar.getTime();
                    boolean isClosingSoon = new Date().after(endDate);
                    // Only ING_AUCTION can show the ongoing or closing-soon text; every other
                    // status shows the closed text.
                    switch (item.getAuction().getStatus()){
                        case "ING_AUCTION":
                            binding.saleStatusText.setVisibility(View.VISIBLE);
                            binding.saleStatusText.setText(Utils.getStringById(context, isClosingSoon?
                                    R.string.item_auction_close_soon:
                                    R.string.item_auction_ing));
                            break;
                        default:
                            binding.saleStatusText.setVisibility(View.VISIBLE);
                            binding.saleStatusText.setText(Utils.getStringById(context, R.string.item_auction_close_list));
                            break;
                    }
                    return;
                }
            }

            // Reached when the type is neither SELL nor AUCTION or when its sale data is null.
            binding.saleStatusText.setVisibility(View.GONE);
        }

        /**
         * Writes the confirmed like state and count into the bound article and its views.
         */
        void updateLike(boolean like, int count) {
            this.article.setMyLike(like);
            this.article.setLikeCount(count);
            binding.likeCheckBox.setChecked(like);
            binding.countText.setText(String.valueOf(count));
        }

        /**
         * Increments the comment count on the item passed in and shows that item's count text.
         */
        public void updateCount(CollectibleItem item) {
            item.increaseCommentCount();
            binding.commentLabel.setText(item.getCommentCountText());
        }
    }
    /**
     * idx is an article index. For example, with banners on the "item" tab, idx 2 maps to adapter
     * position 6; a row that is not visible is left alone.
     */
    public void updateItemLike(boolean like, int count, int idx) {
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(getDefaultPosition() + idx);
        if (viewHolder instanceof ArticleHolder) {
            ArticleHolder articleHolder = (ArticleHolder) viewHolder;
            articleHolder.updateLike(like, count);
        }
    }

    /**
     * Finds the event row whose node key equals id and toggles its alarm through the visible
     * holder only.
     */
    public void markItemCommented(String id) {
        if (this.items == null) {
            return;
        }
        // Scans every index and takes any index that matches, or -1 when none does.
        final int idx = IntStream.range(0, this.items.size())
                .filter(i -> matchesId(id, i))
                .findAny().orElse(-1);
        if (idx == -1 || idx >= this.items.size()) {
            return;
        }

        // The offset counts banner, tab and header but no filter row, matching the "releaseInfo"
        // layout. For example, with banners, idx 3 maps to position 5.
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(idx + 1/*tab*/ + 1/*header*/ + (banners.size() > 0 ? 1:0)/*banner*/);
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.markCommented();
        }
    }

    /**
     * Adds one to the article's comment count in the visible row at getDefaultPosition() + idx; an
     * off-screen row is not changed.
     */
    public void updateArticle(CollectibleItem item, int idx) {
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(getDefaultPosition() + idx);
        if (viewHolder instanceof ArticleHolder) {
            ArticleHolder articleHolder = (ArticleHolder) viewHolder;
            articleHolder.updateCount(item);
        }
    }

    /**
     * The tab row is at position 1 with banners and 0 without; nothing happens if it is not laid
     * out.
     */
    public void setNewItem(boolean isNeedNew) {
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition((banners.size() > 0 ? 1 : 0));

        if (viewHolder instanceof TabHolder) {
            TabHolder tabHolder = (TabHolder) viewHolder;
            tabHolder.setNewBadge(isNeedNew);
        }
    }

    /**
     * Gives 1 when at least one banner exists, else 0, and treats a null list as empty.
     */
    private int getBannerCellCount(){
        int cellCnt = 0;
        if(banners!=null&&banners.size()>0) cellCnt += 1;
        return cellCnt;
    }

    /**
     * For example, banners on the "item" tab give 1 + 1 + 1 + 1 = 4, and no banners on
     * "releaseInfo" give 2.
     */
    private int getDefaultPosition() {
        /**
         * getBannerCellCount + tabCell + headerCell + filterCell
         */
        return (banners.size() > 0 ? 1 : 0) + 1 + 1 + (selectedTab.equals("item")? 1 : 0) ;
    }


    /**
     * Each setter replaces the previous listener; the holders call these listeners without null
     * checks when tapped.
     */
    public void setOnItemClick(ListNewsMain.ItemClickListener listener) {itemClickListener = listener;}

    public void setOnCommentClickListener(ListNewsMain.CommentClickListener listener) {
        commentClickListener = listener;}

    public void setOnItemSellFilterClickListener(ListNewsMain.SellFilterListener listener) {
        sellFilterListener = listener;}
    public void setOnLikeCheckListener(ListLikeCheckListener listener) {likeCheckListener = listener; }

    public void setOnNewsTabClickListener(ListNewsTabListener listener) {newsTabListener = listener; }



}
