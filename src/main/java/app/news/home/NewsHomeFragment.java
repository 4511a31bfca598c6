/*
 * Shows a news list with three sort tabs, pull-to-refresh, paging, and buttons that open a
 * calendar and a search screen. All loading goes through a presenter, which sends results back
 * through the NewsView callbacks (showNewsList, updateItem, hideLoading). onViewCreated wires
 * everything in a fixed order: it registers the result launcher, routes any pending notification,
 * registers the broadcast receivers, builds the adapter and presenter, sets up the sort tabs, runs
 * the first load and then attaches the listeners. Sign-in, sign-out and news-alarm broadcasts only
 * set flags, and onResume reads them to reload with the current sort key. Detail screens are
 * opened through the result launcher, and their results patch the alarm and comment counts of one
 * row instead of reloading the list.
 */
package app.news.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import ui.binding.BindingFragment;
import app.constants.NodeType;
import app.constants.NotificationType;
import app.constants.ItemAction;
import app.core.UserSession;
import app.databinding.NewsBinding;
import app.databinding.ThreeItemBinding;
import app.model2.News;
import app.model2.MyNotification;
import app.newsdetail.NewsListPresenter;
import app.newsdetail.NewsPresenter;
import app.newsdetail.NewsView;
import app.news.list.NewsListAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.search.SearchActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;

public final class NewsHomeFragment extends BindingFragment<NewsBinding> implements NewsView {

    /**
     * Companion has no members beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    // Set by broadcasts; the list is reloaded on the next onResume.
    private boolean signInReceived;
    private boolean signOutReceived;
    /**
     * Unlike the other two flags, onResume does not clear this one itself; it is cleared only
     * inside refreshList.
     */
    private boolean newsAlarmReceived;
    /**
     * Assigned in onViewCreated and replaced again by setupRecyclerView. Every read goes through a
     * check that throws UninitializedPropertyAccessException if the field is still unset.
     */
    private NewsListAdapter newsRvAdapter;
    /**
     * Built in onViewCreated from this view and the adapter. Every load, page and alarm toggle is
     * routed through it, so any use before onViewCreated throws.
     */
    private NewsPresenter presenter;
    /**
     * Registered in onViewCreated before anything can launch through it. Item clicks, comment
     * clicks and news notifications use it, so handleActivityResult receives the detail screen's
     * result.
     */
    private ActivityResultLauncher<Intent> getResult;
    /**
     * Starts as a tab name, but onViewCreated replaces it with a key from toSortKey before the
     * first load. Tab clicks, swipe refresh, refreshList and onResume all reuse whatever key it
     * holds at that moment.
     */
    private String sort = "recently";
    /**
     * One receiver serves four actions and matches each against an ItemAction name. It is
     * registered by registerReceivers and unregistered in onDestroy, so it keeps setting flags
     * while the fragment is in the background.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        // Scrolls the news list back to its first row.
        private static final void scrollToTop(NewsHomeFragment newsHomeFragment) {
            Intrinsics.checkNotNullParameter(newsHomeFragment, "this$0");
            newsHomeFragment.getBinding().rvNews.scrollToPosition(0);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // The action may be null; areEqual compares null without throwing, so a null or
            // unknown action matches nothing and is ignored.
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, ItemAction.SIGN_IN.name())) {
                NewsHomeFragment.this.signInReceived = true;
                return;
            }
            if (Intrinsics.areEqual(action, ItemAction.SIGN_OUT.name())) {
                NewsHomeFragment.this.signOutReceived = true;
                return;
            }
            if (Intrinsics.areEqual(action, ItemAction.MAIN_NEWS_TAB_RESELECTED.name())) {
                // The scroll happens only while the fragment is attached. runOnUiThread runs the
                // scroll at once if this is already the UI thread and posts it otherwise.
                if (NewsHomeFragment.this.getActivity() != null && NewsHomeFragment.this.isAdded()) {
                    Activity activity = NewsHomeFragment.this.getActivity();
                    if (activity != null) {
                        final NewsHomeFragment newsHomeFragment = NewsHomeFragment.this;
                        activity.runOnUiThread(() -> scrollToTop(newsHomeFragment));
                        return;
                    }
                    return;
                }
                return;
            }
            if (Intrinsics.areEqual(action, ItemAction.HOME_NEWS_ALARM.name())) {
                NewsHomeFragment.this.newsAlarmReceived = true;
            }
        }
    };

    /**
     * Static helper for the loadNextPage lambda. It throws if called before onViewCreated has
     * created the presenter.
     */
    private static final void loadMore(NewsHomeFragment newsHomeFragment) {
        Intrinsics.checkNotNullParameter(newsHomeFragment, "this$0");
        NewsPresenter newsPresenter = newsHomeFragment.presenter;
        if (newsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            newsPresenter = null;
        }
        newsPresenter.loadMore();
    }

    /**
     * Reloads the first page with the current sort key and stops the swipe spinner at once,
     * without showing loadingView.
     */
    private static final void refreshOnSwipe(NewsHomeFragment newsHomeFragment, NewsBinding newsBinding) {
        Intrinsics.checkNotNullParameter(newsHomeFragment, "this$0");
        Intrinsics.checkNotNullParameter(newsBinding, "$this_apply");
        NewsPresenter newsPresenter = newsHomeFragment.presenter;
        if (newsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            newsPresenter = null;
        }
        FragmentActivity activityRequireActivity = newsHomeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        newsPresenter.loadNews(activityRequireActivity, newsHomeFragment.sort, true);
        newsBinding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Clears all three broadcast flags, even when they are already false, then shows the
     * full-screen loading view and reloads with the current sort key. Because every flag is
     * cleared, one call here covers any mix of pending broadcasts.
     */
    private final void refreshList() {
        if (this.signInReceived) {
            this.signInReceived = false;
        }
        if (this.signOutReceived) {
            this.signOutReceived = false;
        }
        this.newsAlarmReceived = false;
        // Only showNewsList with isRefresh set hides this view again; hideLoading leaves it
        // visible.
        getBinding().loadingView.setVisibility(View.VISIBLE);
        NewsPresenter newsPresenter = this.presenter;
        if (newsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            newsPresenter = null;
        }
        FragmentActivity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        newsPresenter.loadNews(activityRequireActivity, this.sort, true);
    }

    /**
     * Does nothing when the fragment is not attached to an activity; otherwise the next page is
     * loaded on the UI thread.
     */
    public final void loadNextPage() {
        // getActivity is null once the fragment is detached, and in that case no page is
        // requested.
        Activity activity = getActivity();
        if (activity != null) {
            final NewsHomeFragment newsHomeFragment = this;
            activity.runOnUiThread(() -> loadMore(newsHomeFragment));
        }
    }

    // Maps a sort tab to the sort key sent to the presenter.
    private final String toSortKey(String sort) {
        // Maps "recently" to "modified", "popular" to "alarm" and "released" to "dday". Any other
        // string, including an unknown tab name, falls back to "modified".
        return Intrinsics.areEqual(sort, "recently") ? "modified" : Intrinsics.areEqual(sort, "popular") ? "alarm" : Intrinsics.areEqual(sort, "released") ? "dday" : "modified";
    }

    /**
     * Restyles the three tab buttons so the one for the given tab name is highlighted. An unknown
     * name returns before any view is touched.
     */
    private final void selectSortTab(String sort) {
        ThreeItemBinding threeItemBinding = getBinding().incSortTabs;
        TextView selectedTab = null;
        TextView unselectedTab1 = null;
        TextView unselectedTab2 = null;
        // Switching on the string's hash code picks a branch, and the equals check inside it
        // rejects a different string with the same hash by returning without changes.
        switch (sort.hashCode()) {
            case -551298755:
                if (!sort.equals("released")) {
                    return;
                }
                // The two unselected tabs are taken in any order.
                selectedTab = threeItemBinding.incTabButton3.tvButton;
                Intrinsics.checkNotNullExpressionValue(selectedTab, "incTabButton3.tvButton");
                unselectedTab1 = threeItemBinding.incTabButton1.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab1, "incTabButton1.tvButton");
                unselectedTab2 = threeItemBinding.incTabButton2.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab2, "incTabButton2.tvButton");
                break;
            case -393940263:
                if (!sort.equals("popular")) {
                    return;
                }
                selectedTab = threeItemBinding.incTabButton2.tvButton;
                Intrinsics.checkNotNullExpressionValue(selectedTab, "incTabButton2.tvButton");
                unselectedTab1 = threeItemBinding.incTabButton1.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab1, "incTabButton1.tvButton");
                unselectedTab2 = threeItemBinding.incTabButton3.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab2, "incTabButton3.tvButton");
                break;
            case -808572632:
                if (!sort.equals("recently")) {
                    return;
                }
                selectedTab = threeItemBinding.incTabButton1.tvButton;
                Intrinsics.checkNotNullExpressionValue(selectedTab, "incTabButton1.tvButton");
                unselectedTab1 = threeItemBinding.incTabButton2.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab1, "incTabButton2.tvButton");
                unselectedTab2 = threeItemBinding.incTabButton3.tvButton;
                Intrinsics.checkNotNullExpressionValue(unselectedTab2, "incTabButton3.tvButton");
                break;
            default:
                return;
        }
        // The selected tab is drawn filled, the other two outlined.
        selectedTab.setBackgroundResource(R.drawable.bg_round_dark_4);
        selectedTab.setTextColor(Utils.getColorResId(selectedTab.getContext(), "white"));
        unselectedTab1.setBackgroundResource(R.drawable.bg_round_line_1_dark_gray_4);
        unselectedTab1.setTextColor(Utils.getColorResId(unselectedTab1.getContext(), "limited_dark_gray"));
        unselectedTab2.setBackgroundResource(R.drawable.bg_round_line_1_dark_gray_4);
        unselectedTab2.setTextColor(Utils.getColorResId(unselectedTab2.getContext(), "limited_dark_gray"));
    }

    /**
     * Creates a new adapter and replaces newsRvAdapter, so anything set on an earlier adapter is
     * lost. Callers must configure the adapter only after this call, as onViewCreated does. The
     * list uses a vertical LinearLayoutManager, and false is passed to
     * Utils.setItemAnimatorEnabled.
     */
    private final void setupRecyclerView() {
        this.newsRvAdapter = new NewsListAdapter();
        RecyclerView recyclerView = getBinding().rvNews;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        NewsListAdapter newsListAdapter = this.newsRvAdapter;
        if (newsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter = null;
        }
        recyclerView.setAdapter(newsListAdapter);
        Utils.setItemAnimatorEnabled(recyclerView, false);
    }

    /**
     * Registers the same receiver four times, each with a one-action filter; this behaves like a
     * single filter with four actions. LocalBroadcastManager.unregisterReceiver in onDestroy
     * removes all four registrations at once.
     */
    private final void registerReceivers() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.actionReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.actionReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.actionReceiver, new IntentFilter(ItemAction.MAIN_NEWS_TAB_RESELECTED.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.actionReceiver, new IntentFilter(ItemAction.HOME_NEWS_ALARM.name()));
    }

    // Opens the screen a pending notification points to, then clears it.
    private final void handleNotification() {
        // The notification type is read before checking for a stored model, but the early return
        // below requires both.
        NotificationType notificationType = UserSession.getInstance().getNotificationInfo();
        boolean opensShop = true;
        // Returns early unless a notification of a news-related or shop type is pending. Every
        // listed type also needs a stored notification model.
        if (!UserSession.getInstance().hasNotificationModel() || (notificationType != NotificationType.NEWS && notificationType != NotificationType.NO_RST_NEWS_COMMENT && notificationType != NotificationType.NE_PUBLISH && notificationType != NotificationType.NE_NOTICE && notificationType != NotificationType.NE_CREPLY && notificationType != NotificationType.NE_CLIKE && notificationType != NotificationType.NEWS_SHOP && notificationType != NotificationType.NE_SHOP)) {
            return;
        }
        NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();
        // An id of 0 opens nothing, but execution still falls through, so the stored model is
        // cleared anyway.
        if (notificationModel.getId() != 0) {
            MyNotification myNotification = notificationModel.getMyNotification();
            // Only NEWS_SHOP and NE_SHOP open the shop; every other type accepted above opens the
            // news detail screen.
            if (notificationType != NotificationType.NEWS_SHOP && notificationType != NotificationType.NE_SHOP) {
                opensShop = false;
            }
            if (opensShop) {
                // The shop is started with startActivity rather than the result launcher, so
                // returning from it does not update any row.
                Intent intent = new Intent(requireContext(), (Class<?>) UIShop.class);
                intent.putExtra("id", notificationModel.getId());
                startActivity(intent);
            } else {
                // Launched through getResult so handleActivityResult can patch the row. "scroll"
                // is true when there is a comment to jump to: for example, commentId 42 gives true
                // and commentId 0 gives false.
                Intent detailIntent = new Intent(requireContext(), (Class<?>) NewsDetailActivity.class);
                detailIntent.putExtra("id", notificationModel.getId());
                detailIntent.putExtra("commentId", notificationModel.getCommentId());
                detailIntent.putExtra("contentTitle", notificationModel.getContentTitle());
                detailIntent.putExtra("type", NodeType.event);
                detailIntent.putExtra("scroll", notificationModel.getCommentId() != 0);
                detailIntent.putExtra("myNotification", myNotification);
                // This works only because onViewCreated registers getResult before it calls
                // handleNotification.
                ActivityResultLauncher<Intent> launcher = this.getResult;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getResult");
                    launcher = null;
                }
                launcher.launch(detailIntent);
            }
        }
        // The model is cleared whether or not a screen opened, so each pending notification is
        // routed at most once.
        UserSession.getInstance().setNotificationModel(null);
    }

    /**
     * Sets the label and click handler of each tab button. Every handler restyles the tabs, stores
     * the matching sort key, shows the loading view and reloads the first page.
     */
    private final void setupSortTabs() {
        selectSortTab("recently");
        // onViewCreated overwrites this key right after this method returns, so the first load
        // uses the key for "recently".
        this.sort = toSortKey("popular");
        ThreeItemBinding threeItemBinding = getBinding().incSortTabs;
        TextView recentlyTab = threeItemBinding.incTabButton1.tvButton;
        recentlyTab.setText(Utils.getStringById(recentlyTab.getContext(), R.string.new_sort_recently));
        recentlyTab.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                NewsHomeFragment.this.selectSortTab("recently");
                NewsHomeFragment newsHomeFragment = NewsHomeFragment.this;
                newsHomeFragment.sort = newsHomeFragment.toSortKey("recently");
                NewsHomeFragment.this.getBinding().loadingView.setVisibility(View.VISIBLE);
                NewsPresenter newsPresenter = NewsHomeFragment.this.presenter;
                if (newsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    newsPresenter = null;
                }
                FragmentActivity activityRequireActivity = NewsHomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                newsPresenter.loadNews(activityRequireActivity, NewsHomeFragment.this.sort, true);
            }
        });
        // Same steps as the first tab, with the key "alarm".
        TextView popularTab = threeItemBinding.incTabButton2.tvButton;
        popularTab.setText(Utils.getStringById(popularTab.getContext(), R.string.new_sort_popular));
        popularTab.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                NewsHomeFragment.this.selectSortTab("popular");
                NewsHomeFragment newsHomeFragment = NewsHomeFragment.this;
                newsHomeFragment.sort = newsHomeFragment.toSortKey("popular");
                NewsHomeFragment.this.getBinding().loadingView.setVisibility(View.VISIBLE);
                NewsPresenter newsPresenter = NewsHomeFragment.this.presenter;
                if (newsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    newsPresenter = null;
                }
                FragmentActivity activityRequireActivity = NewsHomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                newsPresenter.loadNews(activityRequireActivity, NewsHomeFragment.this.sort, true);
            }
        });
        // Same steps as the first tab, with the key "dday".
        TextView releasedTab = threeItemBinding.incTabButton3.tvButton;
        releasedTab.setText(Utils.getStringById(releasedTab.getContext(), R.string.new_sort_released));
        releasedTab.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                NewsHomeFragment.this.selectSortTab("released");
                NewsHomeFragment newsHomeFragment = NewsHomeFragment.this;
                newsHomeFragment.sort = newsHomeFragment.toSortKey("released");
                NewsHomeFragment.this.getBinding().loadingView.setVisibility(View.VISIBLE);
                NewsPresenter newsPresenter = NewsHomeFragment.this.presenter;
                if (newsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    newsPresenter = null;
                }
                FragmentActivity activityRequireActivity = NewsHomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                newsPresenter.loadNews(activityRequireActivity, NewsHomeFragment.this.sort, true);
            }
        });
    }

    /**
     * Must run after the presenter and adapter exist, because the adapter callbacks and the swipe
     * handler read both fields. It wires the swipe refresh, the alarm and search buttons, and the
     * three adapter callbacks.
     */
    private final void setupListeners() {
        NewsBinding newsBinding = getBinding();
        final NewsHomeFragment newsHomeFragment = this;
        newsBinding.swipeRefresh.setOnRefreshListener(() -> refreshOnSwipe(newsHomeFragment, newsBinding));
        newsBinding.btnAlarm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                LinkRouter navigator = LinkRouter.Companion.getInstance();
                FragmentActivity activityRequireActivity = NewsHomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                // Opens the calendar into the cover_container view, then logs an analytics event
                // with an empty value.
                navigator.openCalendar(R.id.cover_container, activityRequireActivity, null);
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_ALARM, "");
            }
        });
        newsBinding.btnSearch.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                LinkRouter navigator = LinkRouter.Companion.getInstance();
                Context contextRequireContext = NewsHomeFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                navigator.startActivityOf(contextRequireContext, new SearchActivity());
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_BRAND_SEARCH, "");
            }
        });
        NewsListAdapter newsListAdapter = this.newsRvAdapter;
        NewsListAdapter newsListAdapter2 = null;
        if (newsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter = null;
        }
        // A row click opens the detail screen with only the news id, through the result launcher,
        // so the counts shown in the row can be updated on return.
        newsListAdapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(News item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent(NewsHomeFragment.this.requireContext(), (Class<?>) NewsDetailActivity.class);
                intent.putExtra("id", item.getId());
                ActivityResultLauncher<Intent> launcher = NewsHomeFragment.this.getResult;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getResult");
                    launcher = null;
                }
                launcher.launch(intent);
            }
        });
        NewsListAdapter newsListAdapter3 = this.newsRvAdapter;
        if (newsListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter3 = null;
        }
        // Same as a row click, but isMoveComment is set to true for the detail screen.
        newsListAdapter3.setOnCommentClickListener(new NewsListAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(News item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent(NewsHomeFragment.this.requireContext(), (Class<?>) NewsDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("isMoveComment", true);
                ActivityResultLauncher<Intent> launcher = NewsHomeFragment.this.getResult;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getResult");
                    launcher = null;
                }
                launcher.launch(intent);
            }
        });
        NewsListAdapter newsListAdapter4 = this.newsRvAdapter;
        if (newsListAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
        } else {
            newsListAdapter2 = newsListAdapter4;
        }
        // Signed-in users toggle the alarm through the presenter, and everyone else gets the
        // sign-in popup. The click event is logged in both cases, with the news id as a string.
        newsListAdapter2.setOnAlarmClickListener(new NewsListAdapter.OnAlarmClickListener() {
            @Override
            public void onAlarmClick(News item) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (UserSession.getInstance().hasCurrentUser()) {
                    NewsPresenter newsPresenter = NewsHomeFragment.this.presenter;
                    if (newsPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        newsPresenter = null;
                    }
                    newsPresenter.toggleAlarm(item);
                } else {
                    Intent intent = new Intent(NewsHomeFragment.this.getContext(), (Class<?>) UINewSignInPopup.class);
                    NewsHomeFragment.this.startActivity(intent);
                }
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_CONTENTLIST_ALARM, String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Called by the presenter after an alarm change. The adapter takes its arguments in the
     * reverse order (item, then id). The NEWS_ALARM broadcast sent afterwards is a different
     * action from HOME_NEWS_ALARM, so it does not set this fragment's own flag.
     */
    @Override
    public void updateItem(int newsId, News item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NewsListAdapter newsListAdapter = this.newsRvAdapter;
        if (newsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter = null;
        }
        newsListAdapter.updateItem(item, newsId);
        Utils.sendBroadcastAction(requireContext(), ItemAction.NEWS_ALARM.name());
    }

    /**
     * Stops only the swipe spinner and leaves loadingView as it is. The check skips the call once
     * the fragment is detached.
     */
    @Override
    public void hideLoading() {
        if (getActivity() != null && isAdded()) {
            getBinding().swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Inflates without attaching to the container, so the fragment framework can add the view
     * itself.
     */
    @Override
    public NewsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        NewsBinding newsBindingInflate = NewsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(newsBindingInflate, "inflate(inflater, container, false)");
        return newsBindingInflate;
    }

    /**
     * One unregisterReceiver call removes the receiver for all four registered actions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.actionReceiver);
    }

    /**
     * At most one of the three flag branches runs, and refreshList clears every flag. For example,
     * a pending sign-in plus a pending alarm leads to a single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.signInReceived) {
            this.signInReceived = false;
            refreshList();
        } else if (this.signOutReceived) {
            this.signOutReceived = false;
            refreshList();
        } else if (this.newsAlarmReceived) {
            refreshList();
        }
        // For MY_WROTE, BOOKMARK and MY_APPLICATION notifications that ask for a list refresh,
        // this switches the sort key to "alarm" and reloads. selectSortTab is not called here, so
        // the highlighted tab stays as it was. The model is kept, but its flag is cleared so later
        // resumes do not reload again, although this reload can follow one from the flags above.
        NotificationType notificationType = UserSession.getInstance().getNotificationInfo();
        if (UserSession.getInstance().hasNotificationModel() && (notificationType == NotificationType.MY_WROTE || notificationType == NotificationType.BOOKMARK || notificationType == NotificationType.MY_APPLICATION)) {
            NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();
            if (notificationModel.isListRefreshNeeded()) {
                this.sort = toSortKey("popular");
                refreshList();
                notificationModel.setListRefreshNeeded(false);
            }
        }
    }

    /**
     * The launcher is registered first because handleNotification may launch through it. Listeners
     * come last, because they need the adapter and presenter built in between.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final NewsHomeFragment newsHomeFragment = this;
        ActivityResultLauncher<Intent> launcherRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(newsHomeFragment, result));
        // The string is only the label used if the launcher were null.
        Intrinsics.checkNotNullExpressionValue(launcherRegisterForActivityResult, "registerForActivityResul…}\n            }\n        }");
        this.getResult = launcherRegisterForActivityResult;
        handleNotification();
        registerReceivers();
        this.newsRvAdapter = new NewsListAdapter();
        setupRecyclerView();
        NewsListAdapter newsListAdapter = this.newsRvAdapter;
        NewsListAdapter newsListAdapter2 = null;
        if (newsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter = null;
        }
        // The adapter holds the fragment through a WeakReference, which does not keep the fragment
        // from being garbage collected.
        newsListAdapter.setFragment(new WeakReference<>(this));
        NewsListAdapter newsListAdapter3 = this.newsRvAdapter;
        if (newsListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
            newsListAdapter3 = null;
        }
        NewsListAdapter newsListAdapter4 = this.newsRvAdapter;
        if (newsListAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
        } else {
            newsListAdapter2 = newsListAdapter4;
        }
        // The same adapter instance is passed as both the second and the third argument.
        this.presenter = new NewsListPresenter(this, newsListAdapter3, newsListAdapter2);
        setupSortTabs();
        // Sets the key for "recently" so the first load matches the tab that setupSortTabs
        // highlighted.
        this.sort = toSortKey("recently");
        getBinding().loadingView.setVisibility(View.VISIBLE);
        NewsPresenter newsPresenter = this.presenter;
        if (newsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            newsPresenter = null;
        }
        FragmentActivity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        newsPresenter.loadNews(activityRequireActivity, this.sort, true);
        setupListeners();
    }

    /**
     * Results that arrive after the fragment is detached are dropped. For a refresh, it hides the
     * loading view, stops the spinner and scrolls to the top before handing the list to the
     * adapter.
     */
    @Override
    public void showNewsList(List<News> newsList, boolean isRefresh) {
        Intrinsics.checkNotNullParameter(newsList, "newsList");
        if (getActivity() != null && isAdded()) {
            if (isRefresh) {
                NewsBinding newsBinding = getBinding();
                newsBinding.loadingView.setVisibility(View.GONE);
                newsBinding.swipeRefresh.setRefreshing(false);
                newsBinding.rvNews.scrollToPosition(0);
            }
            NewsListAdapter newsListAdapter = this.newsRvAdapter;
            if (newsListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
                newsListAdapter = null;
            }
            newsListAdapter.setItems(newsList);
        }
    }

    /**
     * Acts only on RESULT_OK with data. Missing extras default to 0 or false. For example, id 12,
     * commentCount 5, alarmCount 30 and isMyAlarm true make row 12 show 30 alarms, marked as the
     * user's own, and 5 comments.
     */
    private static final void handleActivityResult(NewsHomeFragment newsHomeFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(newsHomeFragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            Intent data = activityResult.getData();
            Intrinsics.checkNotNull(data);
            int newsId = data.getIntExtra("id", 0);
            int commentCount = data.getIntExtra("commentCount", 0);
            int alarmCount = data.getIntExtra("alarmCount", 0);
            boolean isMyAlarm = data.getBooleanExtra("isMyAlarm", false);
            NewsListAdapter newsListAdapter = newsHomeFragment.newsRvAdapter;
            if (newsListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newsRvAdapter");
                newsListAdapter = null;
            }
            newsListAdapter.updateAlarm(newsId, alarmCount, isMyAlarm);
            newsListAdapter.updateCommentCount(newsId, commentCount);
        }
    }

    /**
     * Carries no state; a single instance is created statically through the marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
