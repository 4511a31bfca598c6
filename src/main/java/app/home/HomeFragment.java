/*
 * Sets up the home tab: a horizontal banner list above a vertical feed list. One HomeListPresenter
 * receives both adapters and reports each section's result back through the DataCallback methods.
 * onViewCreated wires the adapters' click listeners, attaches the lists, and then calls
 * loadSections, which pull-to-refresh also runs. The feed callbacks each stop the refresh spinner
 * and redraw the feed, so the first section to answer ends the spinner. Click handlers open detail
 * screens, passing an integer "id" extra, or switch tabs in the hosting MainActivity.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.brand.BrandListActivity;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.home.TodayRaffleActivity;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.LinkRouter;
import app.constants.LinkTarget;
import app.constants.ScreenType;
import app.core.UserSession;
import app.home2.DataCallback;
import app.home2.HomeListPresenter;
import app.model2.Brand;
import app.model2.CollectibleItem;
import app.model2.Content;
import app.model2.News;
import app.model2.RaffleEntry;
import app.model2.TalkItem;
import app.raffle.BannerAdapter;
import app.raffle.HomeAdapter;
import community.CommunityFragment;
import model.Banner;

/**
 * Home tab: banners on top, then the feed sections (today's raffles, news, articles, popular
 * brands, items for sale, community talk). Each section is loaded by its own request.
 */
public final class HomeFragment extends Fragment implements DataCallback {
    /**
     * Assigned in onViewCreated after the listeners that use it are set. Those lambdas read the
     * field only at click time, so by then it is never null.
     */
    private HomeListPresenter presenter;
    private HomeAdapter homeAdapter;
    private BannerAdapter bannerAdapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeAdapter = new HomeAdapter();
        // A WeakReference does not by itself keep the fragment reachable from the adapter.
        homeAdapter.setHomeFragment(new WeakReference<>(this));
        homeAdapter.setOnAlarmClickListener((news, type) -> {
            // A signed-out user is sent to the sign-in popup, and no alarm request is made.
            if (UserSession.getInstance().hasCurrentUser()) {
                presenter.toggleNewsAlarm(news, type);
            } else {
                startActivity(new Intent(requireContext(), UINewSignInPopup.class));
            }
        });
        homeAdapter.setOnLikeClickListener(item -> presenter.toggleBoardLike(item));
        homeAdapter.setOnCommentClickListener(this::onTalkClick);
        homeAdapter.setOnMoreClickListener(this::onMoreClick);
        bannerAdapter = new BannerAdapter();
        bannerAdapter.setBannerClickListener(this::onBannerClick);
        // Each adapter is passed in two parameter positions. The presenter writes loaded data into
        // them and reports back to this fragment as the DataCallback.
        presenter = new HomeListPresenter(this, bannerAdapter, bannerAdapter, homeAdapter, homeAdapter);

        RecyclerView bannerList = view.findViewById(R.id.rv_banner);
        bannerList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerList.setAdapter(bannerAdapter);
        RecyclerView homeList = view.findViewById(R.id.rv_home);
        homeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        homeList.setAdapter(homeAdapter);
        refreshLayout = view.findViewById(R.id.refresh_home);
        // A pull to refresh sends all seven section requests again, not just one.
        refreshLayout.setOnRefreshListener(this::loadSections);

        loadSections();
    }

    /**
     * The seven requests are independent, and nothing here orders their responses. Each one ends
     * in its own callback below.
     */
    private void loadSections() {
        presenter.loadBanners(requireActivity());
        presenter.loadRaffles(requireActivity(), true);
        presenter.loadNews(requireActivity());
        presenter.loadSyvevio(requireActivity());
        presenter.loadBrands(requireActivity());
        presenter.loadUserItems(requireActivity());
        presenter.loadBoards(requireActivity());
    }

    /**
     * Nested lists scroll on their own only once the fragment is attached.
     */
    public boolean isReady() {
        // isAdded is true only while the fragment is attached to its activity.
        return isAdded();
    }

    /**
     * Every detail screen opened this way reads the entity id from the "id" extra.
     */
    private void openDetail(Class<?> target, int id) {
        Intent intent = new Intent(requireContext(), target);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public void onNewsClick(News item) {
        openDetail(NewsDetailActivity.class, item.getId());
    }

    /**
     * A raffle entry is a News item whose id opens UIShop.
     */
    public void onRaffleClick(News item) {
        openDetail(UIShop.class, item.getId());
    }

    public void onBrandClick(Brand brand) {
        LinkRouter.getInstance().startActivityWithId(requireContext(), new BrandDetailActivity(), brand.getId());
    }

    public void onCollectibleClick(CollectibleItem item) {
        // The constant is compared first, so a null type falls through to the generic UIItemDetail
        // screen.
        if ("SELL".equals(item.getType())) {
            openDetail(ItemSaleDetailActivity.class, item.getId());
        } else if ("AUCTION".equals(item.getType())) {
            openDetail(ItemAuctionDetailActivity.class, item.getId());
        } else {
            openDetail(UIItemDetail.class, item.getId());
        }
    }

    public void onArticleClick(Content content) {
        openDetail(UINewSyvevioDetail.class, content.getId());
    }

    public void onTalkClick(TalkItem item) {
        // The board detail is routed into the container that holds this fragment's view, found by
        // the parent's view id, with the talk item's id as the only value.
        LinkRouter.getInstance().openBoardDetail(((ViewGroup) requireView().getParent()).getId(), requireActivity(),
                Utils.mapOfValues("id", item.getId()));
    }

    /** A section header opens what its section is: the news or syvevio tab, today's raffles, the popular brands, the community tab's collectible or talk page. */
    private void onMoreClick(String type) {
        if ("news".equals(type) || "article".equals(type)) {
            ((MainActivity) requireActivity()).showTab("news".equals(type) ? ScreenType.NEW : ScreenType.SYVEVIO);
        } else if ("todayRaffle".equals(type)) {
            LinkRouter.getInstance().startActivityOf(requireContext(), new TodayRaffleActivity());
        } else if ("brand".equals(type)) {
            startActivity(new Intent(requireContext(), BrandListActivity.class).putExtra(BrandListActivity.TYPE, "popular"));
        } else if ("collectible".equals(type) || "talk".equals(type)) {
            ((MainActivity) requireActivity()).showTab(ScreenType.BOARD);
            // Running pending transactions lets the "board" fragment that showTab added be found
            // by tag at once. Page 1 of its pager is talk, and page 0 is collectible.
            getParentFragmentManager().executePendingTransactions();
            ((CommunityFragment) getParentFragmentManager().findFragmentByTag("board")).getBinding().viewPager.setCurrentItem("talk".equals(type) ? 1 : 0);
        }
    }

    private void onBannerClick(Banner banner) {
        // Only event and article targets open a screen; any other target type is ignored.
        if (banner.getTargetType() == LinkTarget.event) {
            openDetail(NewsDetailActivity.class, banner.getDetailId());
        } else if (banner.getTargetType() == LinkTarget.article) {
            openDetail(UINewSyvevioDetail.class, banner.getDetailId());
        }
    }

    /**
     * The list arguments of the feed callbacks are not used here. The whole feed is redrawn from
     * what the adapter already holds.
     */
    private void sectionLoaded() {
        refreshLayout.setRefreshing(false);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemsLoaded(List<CollectibleItem> items) {
        sectionLoaded();
    }

    @Override
    public void onNewsLoaded(List<News> news) {
        // The more button is shown only when at least one news entry arrived. An empty list hides
        // it.
        homeAdapter.setShowMoreButton(!news.isEmpty());
        sectionLoaded();
    }

    @Override
    public void onRafflesLoaded(List<RaffleEntry> entries, boolean isVisible) {
        sectionLoaded();
    }

    /**
     * Banners go straight to the banner adapter, and the feed is not redrawn.
     */
    @Override
    public void onBannersLoaded(List<Banner> banners) {
        refreshLayout.setRefreshing(false);
        bannerAdapter.onResults(banners);
    }

    @Override
    public void onBoardLikeToggled(TalkItem item) {
        // Toggles redraw the feed but leave the refresh spinner as it is.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewsAlarmToggled(News item, String path) {
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBrandsLoaded(List<Brand> brands) {
        sectionLoaded();
    }
}
